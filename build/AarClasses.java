// Unpacks classes.jar (and libs/*.jar) of every AAR in a folder into one class folder,
// so that kotlinc, javac and the tests see the AAR's classes. Run with the JDK's single-file launcher:
//   java build/AarClasses.java <aar-dir> <classes-dir>
// With --res it unpacks each AAR's res/ instead, so that aapt makes the libraries' R classes
// (the view-tree owner ids and the like they read at run time), and writes aapt.properties with the
// -S folders and the libraries' packages:
//   java build/AarClasses.java --res <aar-dir> <res-dir>
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class AarClasses {
    public static void main(String[] args) throws IOException {
        if (args[0].equals("--res")) {
            resources(new File(args[1]), Paths.get(args[2]));
            return;
        }
        Path out = Paths.get(args[1]);
        File[] aars = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        for (File aar : aars) {
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), out);
                    }
                }
            }
        }
    }

    static void resources(File aarDir, Path out) throws IOException {
        StringBuilder folders = new StringBuilder();
        StringBuilder packages = new StringBuilder();
        File[] aars = aarDir.listFiles((d, n) -> n.endsWith(".aar"));
        java.util.Arrays.sort(aars);
        for (File aar : aars) {
            Path res = out.resolve(aar.getName().replace(".aar", "")).resolve("res");
            String pkg = null;
            boolean any = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        pkg = m.find() ? m.group(1) : null;
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path target = out.resolve(aar.getName().replace(".aar", "")).resolve(n);
                        Files.createDirectories(target.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/values") && n.endsWith(".xml")) {
                            // Debian's aapt reads ids only as <item type="id">, and its framework-res
                            // predates android:lStar.
                            bytes = new String(bytes, "UTF-8")
                                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                                    .getBytes("UTF-8");
                        }
                        Files.write(target, bytes);
                        any = true;
                    }
                }
            }
            if (any && pkg != null) {
                folders.append(" -S ").append(res);
                packages.append(packages.length() > 0 ? ":" : "").append(pkg);
            }
        }
        Files.createDirectories(out);
        Files.write(out.resolve("aapt.properties"), ("aar.res=" + folders.toString().trim() + "\naar.packages="
                + packages + "\n").getBytes("UTF-8"));
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            boolean module = n.startsWith("META-INF/") && n.endsWith(".kotlin_module");
            if (e.isDirectory() || !(module || n.endsWith(".class") && !n.startsWith("META-INF"))) continue;
            Path target = out.resolve(e.getName());
            if (Files.exists(target)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target);
        }
    }
}
