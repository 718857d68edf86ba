// Android build steps for Maven (run by gmavenplus in generate-sources):
// unpacks each AAR dependency (support-library ones through Jetifier), puts its classes on the class
// path, runs Debian's aapt over the app's and the AARs' resources (R sources + resource apk with the
// assets) and tells Robolectric where the manifest and the resource apk are.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
            def out = new File(dest, e.name)
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { Files.copy(it, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def copyDir = { File from, File to ->
    from.eachFileRecurse { f ->
        if (f.file) {
            def out = new File(to, from.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}

def base = project.basedir
def target = new File(project.build.directory)
def classes = new File(target, 'classes')
def assets = new File(target, 'assets')
assets.deleteDir()
assets.mkdirs()
if (new File(base, 'src/main/assets').exists()) copyDir(new File(base, 'src/main/assets'), assets)

def resDirs = [new File(base, 'src/main/res')]
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}_${a.artifactId}")
    def aar = a.file
    if (a.groupId == 'io.github.scwang90') {
        def jetified = new File(target, "aar/${a.artifactId}-jetified.aar")
        if (!jetified.exists()) {
            def processor = Processor.getField('Companion').get(null).createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
            processor.transform2([new FileMapping(aar, jetified)] as Set, false, false)
        }
        aar = jetified
    }
    dir.deleteDir()
    unzip(aar, dir)
    if (new File(dir, 'classes.jar').exists()) unzip(new File(dir, 'classes.jar'), classes)
    if (new File(dir, 'libs').exists()) new File(dir, 'libs').eachFileMatch(~/.*\.jar/) { unzip(it, classes) }
    if (new File(dir, 'assets').exists()) copyDir(new File(dir, 'assets'), assets)
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                f.text = f.text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            }
        }
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.apk'], '-A', assets.path,
           '--extra-packages', packages.unique().join(':'), '-J', rDir.path, '-F', apk.path]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed: ' + cmd.join(' '))

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_resource_apk=${apk.path}\n" +
        "android_custom_package=com.lansalix.text\n"
