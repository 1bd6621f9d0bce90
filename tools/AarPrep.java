/*
 * Turns the AARs listed in target/aars.txt into inputs a plain Java build can use, and all of the
 * work runs in main in a fixed order. First it unpacks each AAR once and extracts its classes,
 * while gathering its res folder, its macro values and its library package with R.txt into the
 * static libRtxts. Next it rewrites every res folder under target/aar-res and runs one aapt link
 * over the app's res and those copies, which yields resources.ap_, the app R and a merged R.txt.
 * From that R.txt it writes one R class per library package. Last, it writes the properties file
 * that points at the linked output.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (plain Maven puts no AAR on a class path):
 * unpacks each AAR listed in target/aars.txt, puts its classes on the class path (target/classes),
 * rewrites its resources where Debian's aapt v1 rejects them, links the app's and the AARs'
 * resources with aapt, writes R for the app and for each library package, and tells Robolectric
 * where the linked resources are (com/android/tools/test_config.properties).
 *
 * Usage: java AarPrep.java TARGET_DIR SRC_MAIN_DIR APP_PACKAGE
 */
public class AarPrep {
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve during
     * linking.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path srcMain = Paths.get(args[1]).toAbsolutePath();
        String appPackage = args[2];
        Path classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/r");
        Path aarDir = target.resolve("aar");
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        List<Path> aars = new ArrayList<>();
        // The file is one line of paths joined by the platform path separator, and trim drops its
        // trailing newline. Entries not ending in .aar are skipped, so "a.jar:b.aar" on Unix
        // yields only b.aar.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        for (String p : list.split(File.pathSeparator)) {
            if (p.endsWith(".aar")) aars.add(Paths.get(p));
        }
        // Sorting makes the order of the -S folders, of macro overrides and of libRtxts the same
        // from run to run.
        aars.sort(Comparator.comparing(Path::toString));

        List<Path> resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = aarDir.resolve(name);
            Path stamp = out.resolve(".unpacked");
            // The stamp is written only after every jar is extracted, so an interrupted run
            // unpacks again. Deleting target/aar/<name> forces a fresh unpack.
            if (!Files.exists(stamp)) {
                unzip(Files.newInputStream(aar), out, e -> true);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs"))) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) {
                        for (Path j : ds) jars.add(j);
                    }
                }
                for (Path j : jars) {
                    // Keeps .class files outside META-INF, other than module-info, plus
                    // .kotlin_module files. Equal paths from different AARs overwrite each other,
                    // and the later one in sorted order wins.
                    unzip(Files.newInputStream(j), classes,
                            e -> e.endsWith(".kotlin_module")
                                    || e.endsWith(".class") && !e.startsWith("META-INF/") && !e.equals("module-info.class"));
                }
                Files.write(stamp, new byte[0]);
            }
            // This runs even when the stamp exists, because resDirs and macros live only in memory
            // for this run.
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                resDirs.add(res);
                collectMacros(res, macros);
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rtxt = out.resolve("R.txt");
            // An empty R.txt means the library declares no resources, so it gets no R class.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                // Only the first package attribute counts. The app's own package is skipped
                // because aapt writes its R through -J. AARs that share a package add to one list
                // and get one merged R.
                if (m.find() && !m.group(1).equals(appPackage)) {
                    libRtxts.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
                }
            }
        }

        // AAR resources rewritten for aapt v1
        Path fixedRoot = target.resolve("aar-res");
        // Cleared first so that files dropped from an AAR do not linger in the rewritten copies.
        deleteTree(fixedRoot);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", srcMain.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        if (Files.isDirectory(srcMain.resolve("res"))) {
            cmd.add("-S");
            cmd.add(srcMain.resolve("res").toString());
        }
        for (Path res : resDirs) {
            // Each copy is named after its unpacked AAR folder, for example
            // target/aar-res/core-1.2.
            Path fixed = fixedRoot.resolve(res.getParent().getFileName().toString());
            copyFixed(res, fixed, macros);
            cmd.add("-S");
            cmd.add(fixed.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt prints straight to this console, and a nonzero exit stops the run before any
        // library R or config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R classes of the library packages, with the ids of the linked table
        Map<String, String> linked = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // A merged line looks like "int string app_name 0x7f0b0001", which maps "string
            // app_name" to "int|0x7f0b0001". The limit of 4 keeps an int[] value such as "{ 0x1,
            // 0x2 }" whole despite its spaces.
            String[] f = line.split(" ", 4);
            if (f.length == 4) linked.put(f[1] + " " + f[2], f[0] + "|" + f[3]);
        }
        for (Map.Entry<String, List<Path>> e : libRtxts.entrySet()) {
            writeLibR(gen, e.getKey(), e.getValue(), linked);
        }

        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + srcMain.resolve("AndroidManifest.xml") + "\n"
                + "android_custom_package=" + appPackage + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Filled during the unpack loop in main and read only after aapt has linked. Its insertion
     * order follows the sorted AAR order.
     */
    static final Map<String, List<Path>> libRtxts = new LinkedHashMap<>();

    /**
     * Each library line is resolved by type and name against the linked table. If the entry is
     * missing or has a different kind, the field falls back to 0 or "{ }". TreeMaps sort both
     * classes and fields, and a name repeated across R.txt files keeps one field. For example,
     * "int attr foo 0x7f010000" with linked "int|0x7f040003" becomes "foo = 0x7f040003".
     */
    static void writeLibR(Path gen, String pkg, List<Path> rtxts, Map<String, String> linked) throws IOException {
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (Path rtxt : rtxts) {
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // Lines with fewer than three fields, such as blank ones, cannot name a type and
                // field.
                if (f.length < 3) continue;
                String found = linked.get(f[1] + " " + f[2]);
                String decl;
                if (f[0].equals("int[]")) {
                    String v = found != null && found.startsWith("int[]|") ? found.substring(6) : "{ }";
                    decl = "public static final int[] " + f[2] + " = " + v + ";";
                } else {
                    String v = found != null && found.startsWith("int|") ? found.substring(4) : "0";
                    decl = "public static final int " + f[2] + " = " + v + ";";
                }
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
            }
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue().values()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // For example, package com.example.lib goes to gen/com/example/lib/R.java, next to the app
        // R.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Matches only a body of plain text, so a macro whose body holds markup is neither collected
     * nor removed.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * Scans the XML in every values* folder. A later macro with the same name replaces an earlier
     * one, across all AARs.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path dir : ds) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path f : files) {
                        Matcher m = MACRO.matcher(read(f));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
        }
    }

    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s([^>]*?name=\"(android:[^\"]+)\"[^>]*?)(/>|>)");

    static void copyFixed(Path res, Path fixed, Map<String, String> macros) throws IOException {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path dir : ds) {
                String dn = dir.getFileName().toString();
                Matcher q = API_QUALIFIER.matcher(dn);
                // Folders qualified with API 30 or above are dropped whole, e.g. values-v31 or
                // layout-land-v30, while values-v29 is kept.
                if (q.find() && Integer.parseInt(q.group(1)) >= 30) continue;
                Path outDir = fixed.resolve(dn);
                Files.createDirectories(outDir);
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        Path o = outDir.resolve(f.getFileName().toString());
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
                            continue;
                        }
                        String s = read(f);
                        for (Map.Entry<String, String> m : macros.entrySet()) {
                            // A reference is replaced only when followed by a quote or '<', so
                            // "@macro/foo" does not match inside "@macro/foobar". Macros from any
                            // AAR apply to every AAR.
                            s = s.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"")
                                    .replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
                        }
                        if (dn.startsWith("values")) {
                            s = MACRO.matcher(s).replaceAll("");
                            // Short <id/> and percentage <dimen> entries are rewritten into the
                            // generic <item> form.
                            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                                    "<item name=\"$1\" type=\"dimen\">$2</item>");
                            s = fixStyleables(s);
                        } else {
                            // Bare @id/ references become @+id/ so the ids are created when
                            // nothing declares them. An @ preceded by a word character, ':' or '+'
                            // is left alone.
                            s = s.replaceAll("(?<![+:\\w])@id/", "@+id/");
                        }
                        Files.write(o, s.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    /**
     * Inside each declare-styleable block, the first attr of a given android: name loses its
     * format. A later self-closing duplicate is removed, and a later one with a body stays as it
     * is. Text outside these blocks is unchanged.
     */
    static String fixStyleables(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            Matcher a = ANDROID_ATTR.matcher(block);
            StringBuffer bb = new StringBuffer();
            while (a.find()) {
                String rep;
                if (!seen.add(a.group(2))) {
                    rep = a.group(3).equals("/>") ? "" : a.group();
                } else {
                    rep = "<attr " + a.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") + a.group(3);
                }
                // quoteReplacement is needed because a '$' or '\' in the XML would otherwise be
                // read as a group reference.
                a.appendReplacement(bb, Matcher.quoteReplacement(rep));
            }
            a.appendTail(bb);
            m.appendReplacement(sb, Matcher.quoteReplacement(bb.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    interface EntryFilter { boolean accept(String name); }

    /**
     * Directory entries are skipped because parent folders are made per file. Any entry that
     * normalizes to a path outside dest is dropped. Closing the zip stream also closes the stream
     * passed in.
     */
    static void unzip(InputStream in, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path o = dest.resolve(e.getName()).normalize();
                if (!o.startsWith(dest)) continue;
                Files.createDirectories(o.getParent());
                // ZipInputStream stops at the end of the current entry, so this copies just one
                // file.
                Files.copy(zin, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
