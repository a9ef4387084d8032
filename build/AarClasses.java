// Unpacks classes.jar (and libs/*.jar) of every AAR in a folder into one class folder,
// so that kotlinc, javac and the tests see the AAR's classes. Run with the JDK's single-file launcher:
//   java build/AarClasses.java <aar-dir> <classes-dir>
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class AarClasses {
    public static void main(String[] args) throws IOException {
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
