/*
 * Runs from the project directory and prepares Android inputs for the build and tests. Every AAR
 * in target/aar is unpacked, and the jars inside it are merged into target/classes. Its res
 * folder, after rewrites that aapt v1 accepts, joins the aapt command as another -S directory.
 * aapt then links the manifest and all resources against the framework resources and writes the R
 * sources and resources.ap_. A properties file under test-classes points Robolectric at that
 * manifest and archive. unzip serves both the AAR and the jar extraction.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that Maven runs (exec-maven-plugin) after copying the AARs to target/aar: puts each
 * AAR's classes into target/classes, links the app's and the AARs' resources with Debian's aapt
 * into R classes and target/resources.ap_, and tells Robolectric where these are.
 */
public class PrepareAndroid {

    public static void main(String[] args) throws Exception {
        Path target = Path.of("target").toAbsolutePath();
        Path classes = Files.createDirectories(target.resolve("classes"));
        // -f lets reruns overwrite earlier output, and -m puts R sources into package folders
        // under the -J directory; the app's own res is the first -S, with each library's res
        // appended after it.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        try (Stream<Path> aars = Files.list(target.resolve("aar"))) {
            // Sorting the listing makes the unpack order and the order of the -S arguments the
            // same on every run.
            for (Path aar : (Iterable<Path>) aars.sorted()::iterator) {
                Path dir = target.resolve("aar-unpacked").resolve(aar.getFileName().toString());
                unzip(aar, dir);
                try (Stream<Path> jars = Files.walk(dir)) {
                    // All jars of all AARs land in one classes folder, so a class present in two
                    // jars keeps the copy unpacked last.
                    for (Path jar : (Iterable<Path>) jars.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                        unzip(jar, classes);
                    }
                }
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) {
                    fixForAaptV1(res);
                    aapt.add("-S");
                    aapt.add(res.toString());
                }
                // A manifest without a package attribute adds nothing to --extra-packages, so aapt
                // writes no R class for that library.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        aapt.addAll(Arrays.asList("--extra-packages", String.join(":", packages),
                "-J", Files.createDirectories(target.resolve("generated-sources/r")).toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        // aapt output goes straight to this console; a non-zero exit stops the build before the
        // properties file is written.
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        // Robolectric reads com/android/tools/test_config.properties from the test classpath and
        // takes the manifest and resource archive from these two keys.
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n");
    }

    private static void unzip(Path zip, Path into) throws Exception {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // Directory entries are skipped because parents are created as files arrive,
                // META-INF entries are never copied, and an entry such as ../x whose normalized
                // path leaves into is dropped; the check holds because into is absolute and
                // without dot segments here.
                if (e.isDirectory() || e.getName().startsWith("META-INF") || !out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                // The stream yields only the current entry's bytes; REPLACE_EXISTING lets reruns
                // and later archives overwrite files.
                Files.copy((InputStream) in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the three patterns of these AARs that aapt v1 rejects. */
    private static void fixForAaptV1(Path res) throws Exception {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path xml : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(xml);
                // Folders named values or values-* get the value rewrites, e.g. <id name="x"/>
                // becomes <item type="id" name="x"/>; any other XML, such as layouts, has "@id/
                // turned into "@+id/ so the id is created where it is used.
                String fixed = xml.getParent().getFileName().toString().startsWith("values")
                        ? text.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|></id>)", "<item type=\"id\" name=\"$1\"/>")
                              .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                              .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        : text.replace("\"@id/", "\"@+id/");
                if (!fixed.equals(text)) Files.writeString(xml, fixed);
            }
        }
    }
}
