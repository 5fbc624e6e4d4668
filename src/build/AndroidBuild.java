/*
 * Prepares Android libraries and resources for a JDK-only build, then runs aapt once to generate R
 * sources and one resource package. main drives every step in order. A SHA-256 key over the AAR
 * lists, the jar names and this source decides whether the unpacked trees are wiped and rebuilt;
 * rebuilding rewrites support-library archives with Jetifier, copies classes into the output class
 * directories and patches value XML. It then assembles resource directories, a generated ids file
 * and merged assets into one aapt command, reruns aapt only when a second key changes, and writes
 * the test config and classpath files. The static fields are set at the top of main and read by
 * helpers, so helpers that use them depend on main having run first.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources, JDK only plus
 * Jetifier on the class path).
 * <p>
 * Maven puts no AAR on a class path and has no Android tools, so this program:
 * 1. unpacks the AARs that target/aar/main.list and test.list name, rewriting the android.support
 *    based ones (and the Glide jar) to AndroidX with Jetifier;
 * 2. mends the values XML of the AARs where aapt 1 rejects what aapt2 accepts;
 * 3. puts the AAR classes into target/classes (test-only ones into target/test-classes);
 * 4. runs Debian's aapt once: R for the app and every library package, and one resource APK;
 * 5. writes Robolectric's test_config.properties and target/classpath.txt.
 * <p>
 * Arguments: project dir, aapt command, framework-res.apk, app package, stand-in packages that
 * need an R (colon separated).
 */
public class AndroidBuild {

    /**
     * Absolute project directory, set first in main; mergeAssets reads it.
     */
    private static Path base;
    /**
     * base/target; unpackAll reads it to place jetified copies.
     */
    private static Path target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        String aapt = args[1];
        String frameworkRes = args[2];
        String appPackage = args[3];
        // Optional fifth argument; when it is absent, the empty string adds no packages because
        // empty parts are skipped below.
        String stubPackages = args.length > 4 ? args[4] : "";
        target = base.resolve("target");
        Path aarDir = target.resolve("aar");

        List<Path> mainAars = readList(aarDir.resolve("main.list"));
        List<Path> testAars = readList(aarDir.resolve("test.list"));
        // A library on both lists is kept only as a main library, so it is unpacked once and its
        // classes land only in target/classes.
        testAars.removeAll(mainAars);
        List<Path> jetifyJars = listFiles(aarDir.resolve("jetify"), ".jar");

        // Unpack again only when the library lists or this program change.
        String unpackKey = digest(Files.readString(aarDir.resolve("main.list")),
                Files.readString(aarDir.resolve("test.list")), jetifyJars.toString(),
                Files.readString(base.resolve("src/build/AndroidBuild.java")));
        // The stamp holds the key of the last completed unpack; a missing stamp reads as empty and
        // never matches a hex key, so a first run always unpacks.
        Path unpackStamp = aarDir.resolve("unpack.stamp");
        List<Path> mainDirs;
        if (!unpackKey.equals(readOrEmpty(unpackStamp))) {
            // All three trees are wiped first, so directories of libraries that left the lists do
            // not linger and the numeric prefixes start again at 000.
            deleteTree(aarDir.resolve("main"));
            deleteTree(aarDir.resolve("test"));
            deleteTree(aarDir.resolve("jetified"));
            mainDirs = unpackAll(mainAars, aarDir.resolve("main"));
            List<Path> testDirs = unpackAll(testAars, aarDir.resolve("test"));
            for (Path dir : mainDirs) {
                extractClasses(dir, target.resolve("classes"));
            }
            for (Path dir : testDirs) {
                extractClasses(dir, target.resolve("test-classes"));
            }
            // Every jar in aar/jetify is rewritten without checking its contents, and its classes
            // go to target/classes.
            for (Path jar : jetifyJars) {
                Path out = aarDir.resolve("jetified").resolve(jar.getFileName());
                jetify(jar, out);
                extractJar(out, target.resolve("classes"));
            }
            // Only main libraries are patched, because only their res directories are passed to
            // aapt.
            fixValues(mainDirs);
            // Written last: if anything above throws, the old key stays and the next run unpacks
            // again.
            Files.writeString(unpackStamp, unpackKey);
        } else {
            // Cache hit: the sorted directory names restore list order through their prefixes, for
            // example 000-x before 001-y.
            mainDirs = listDirs(aarDir.resolve("main"));
        }

        // Resource directories: the app first (the first -S wins), then the stand-ins, then the AARs.
        List<Path> resDirs = new ArrayList<>();
        // The app's res goes first so its resources override the libraries' resources.
        resDirs.add(base.resolve("src/main/res"));
        addIfDir(resDirs, base.resolve("stubs/android/res"));
        resDirs.add(copyIonicons(aarDir));
        Set<String> packages = new LinkedHashSet<>();
        for (Path dir : mainDirs) {
            addIfDir(resDirs, dir.resolve("res"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // The app's own R comes from its manifest, so its package is left out; the
            // LinkedHashSet drops repeats and keeps first-seen order.
            if (pkg != null && !pkg.equals(appPackage)) {
                packages.add(pkg);
            }
        }
        // Colon separated, so an input like "a::b" gives an empty part, which is skipped.
        for (String pkg : stubPackages.split(":")) {
            if (!pkg.isEmpty()) {
                packages.add(pkg);
            }
        }
        // The ids directory is scanned from every directory added so far and goes last, so it has
        // the lowest priority.
        resDirs.add(writeIds(resDirs, aarDir.resolve("ids-res")));
        Path assets = mergeAssets(mainDirs, aarDir.resolve("assets"));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        // -m makes package directories under -J, and --auto-add-overlay lets later -S directories
        // add resources the first ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        cmd.addAll(List.of("-A", assets.toString(), "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", apk.toString()));
        // The full command line is saved for rerunning aapt by hand.
        Files.writeString(aarDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");

        // Library resources are not stamped here; they change only with an unpack, and unpackKey
        // covers that.
        String aaptKey = digest(String.join(" ", cmd), treeStamp(base.resolve("src/main/res")),
                treeStamp(base.resolve("stubs/android/res")), treeStamp(base.resolve("src/main/assets")),
                Files.readString(manifest), unpackKey);
        Path aaptStamp = aarDir.resolve("aapt.stamp");
        // A missing resource package forces a run even when the key matches.
        if (!aaptKey.equals(readOrEmpty(aaptStamp)) || !Files.exists(apk)) {
            // Clearing the R directory drops the R files of packages no longer listed.
            deleteTree(rDir);
            Files.createDirectories(rDir);
            Path log = aarDir.resolve("aapt-output.txt");
            // stderr is merged into stdout, and both go to the log file.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(log.toFile()).start();
            if (process.waitFor() != 0) {
                // Matching "rror" catches both "Error" and "error" lines.
                String errors = Files.readAllLines(log).stream()
                        .filter(l -> l.contains("rror")).collect(Collectors.joining("\n"));
                System.err.println("aapt failed (all output in " + log + "):\n" + errors);
                // Dropping the stamp makes the next build retry aapt; the exit code 1 stops the
                // build.
                Files.deleteIfExists(aaptStamp);
                System.exit(1);
            }
            // Javadoc is stripped before the stamp is written, so an interrupted strip reruns
            // aapt.
            stripJavadoc(rDir);
            Files.writeString(aaptStamp, aaptKey);
        }

        // Placed under test-classes in the com/android/tools package path, so tests find it on
        // their class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // jars.list is trimmed of its trailing newline, then the classes directory is appended
        // with the platform path separator.
        Files.writeString(target.resolve("classpath.txt"),
                Files.readString(aarDir.resolve("jars.list")).trim() + File.pathSeparator + target.resolve("classes"));
        // An empty marker file, written only after every earlier step has succeeded.
        Files.writeString(target.resolve("BUILD_READY"), "");
        System.out.println("[android] " + mainDirs.size() + " AARs, " + packages.size()
                + " R packages, resources in " + apk);
    }

    // ---- libraries ---------------------------------------------------------------------------

    private static List<Path> unpackAll(List<Path> aars, Path into) throws Exception {
        // Output directories are returned in input order, one for each AAR.
        List<Path> dirs = new ArrayList<>();
        int i = 0;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // A list index prefix keeps both order and uniqueness; for example, the third AAR,
            // foo.aar, unpacks to 002-foo.
            Path dir = into.resolve(String.format("%03d-%s", i++, name));
            Path source = aar;
            // A rewritten copy is written under aar/jetified with the same file name, and that
            // copy is unpacked instead of the original.
            if (namesSupportLibrary(aar)) {
                source = target.resolve("aar/jetified").resolve(aar.getFileName());
                jetify(aar, source);
            }
            unzip(source, dir);
            dirs.add(dir);
        }
        return dirs;
    }

    /**
     * True when a library outside AndroidX (whose core keeps android.support.v4 shims on purpose)
     * still names android.support classes in its classes or resources.
     */
    private static boolean namesSupportLibrary(Path aar) throws IOException {
        // Anything whose path has an androidx directory segment is never rewritten.
        if (aar.toString().contains(File.separator + "androidx" + File.separator)) {
            return false;
        }
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                // ZipFile needs a file, so the nested classes.jar is copied to a temporary file
                // first.
                if (name.equals("classes.jar")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        Path tmp = Files.createTempFile("classes", ".jar");
                        Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
                        boolean found;
                        try (ZipFile classes = new ZipFile(tmp.toFile())) {
                            // This checks entry names first, then the bytes of each entry; class
                            // files spell class names with slashes.
                            found = classes.stream().anyMatch(e -> e.getName().startsWith("android/support/"))
                                    || classes.stream().anyMatch(e -> contains(classes, e, "android/support/"));
                        }
                        Files.delete(tmp);
                        if (found) {
                            return true;
                        }
                    }
                } else if (name.startsWith("res/") && name.endsWith(".xml")
                        && contains(zip, entry, "android.support.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(ZipFile zip, ZipEntry entry, String text) {
        try (InputStream in = zip.getInputStream(entry)) {
            // ISO-8859-1 maps each byte to one char, so binary data decodes without error and the
            // substring search works on class files.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains(text);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void jetify(Path in, Path out) {
        try {
            Files.createDirectories(out.getParent());
            // Any old output is removed before the processor writes a fresh one.
            Files.deleteIfExists(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // A new processor is built for each call from Jetifier's default mapping config.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // One mapping from input archive to output archive.
        processor.transform2(Set.of(new FileMapping(in.toFile(), out.toFile())), true, false);
    }

    /**
     * classes.jar goes first, then the libs jars in sorted name order; a later jar replaces
     * same-named files.
     */
    private static void extractClasses(Path aarDir, Path into) throws IOException {
        Path classes = aarDir.resolve("classes.jar");
        if (Files.exists(classes)) {
            extractJar(classes, into);
        }
        for (Path jar : listFiles(aarDir.resolve("libs"), ".jar")) {
            extractJar(jar, into);
        }
    }

    private static void extractJar(Path jar, Path into) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                // Directories and META-INF files are skipped, except META-INF/services, so per-jar
                // manifests and signatures do not pile up while service registrations are kept.
                if (entry.isDirectory() || (name.startsWith("META-INF/") && !name.startsWith("META-INF/services/"))) {
                    continue;
                }
                Path out = into.resolve(name);
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- aapt 1 fix-ups -----------------------------------------------------------------------

    /**
     * aapt 1 wants {@code <item type="id">} for ids, one definition of each attr (later ones become
     * references), no bare top-level attr where another library defines it (aapt 1 would take it
     * as a definition of any format), no repeated attr in a styleable, and no format on android:
     * attrs there.
     */
    private static void fixValues(List<Path> dirs) throws Exception {
        // There are two passes. The first gathers every attr name defined, top level or in a
        // styleable, in any file. The second walks the files in library order, then in sorted path
        // order.
        List<Path> files = new ArrayList<>();
        for (Path dir : dirs) {
            files.addAll(listValueFiles(dir.resolve("res")));
        }
        Set<String> definedAnywhere = new HashSet<>();
        for (Path xml : files) {
            Element root = parse(xml).getDocumentElement();
            for (Element attr : allAttrs(root)) {
                if (defines(attr)) {
                    definedAnywhere.add(attr.getAttribute("name"));
                }
            }
        }
        // These names are defined in files already processed; a file's own definitions are added
        // only after the whole file is done.
        Set<String> definedAttrs = new HashSet<>();
        for (Path xml : files) {
            Document doc = parse(xml);
            Element root = doc.getDocumentElement();
            boolean changed = false;
            // children returns a copy, so replacing nodes while looping over it is allowed.
            for (Element id : children(root, "id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", id.getAttribute("name"));
                root.replaceChild(item, id);
                changed = true;
            }
            Set<String> definedHere = new HashSet<>();
            for (Element attr : children(root, "attr")) {
                String name = attr.getAttribute("name");
                // A defining attr is dropped if an earlier file defined the name. A bare attr is
                // dropped if the name is defined in any file. For example, if library 000 defines
                // foo with a format and library 001 defines foo again, 001's copy is removed.
                if (defines(attr) ? definedAttrs.contains(name) : definedAnywhere.contains(name)) {
                    root.removeChild(attr);
                    changed = true;
                } else if (defines(attr)) {
                    definedHere.add(name);
                }
            }
            for (Element styleable : children(root, "declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : children(styleable, "attr")) {
                    String name = attr.getAttribute("name");
                    // A second attr with the same name in one styleable is removed.
                    if (!seen.add(name)) {
                        styleable.removeChild(attr);
                        changed = true;
                    } else if (defines(attr) && (name.startsWith("android:") || definedAttrs.contains(name))) {
                        attr.removeAttribute("format");
                        removeChildren(attr);
                        changed = true;
                    } else if (defines(attr)) {
                        definedHere.add(name);
                    }
                }
            }
            definedAttrs.addAll(definedHere);
            // Only changed files are rewritten, serialized by the default identity transformer in
            // UTF-8.
            if (changed) {
                Transformer out = TransformerFactory.newInstance().newTransformer();
                out.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                out.transform(new DOMSource(doc), new StreamResult(xml.toFile()));
            }
        }
    }

    private static Document parse(Path xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.toFile());
    }

    /**
     * An attr counts as a definition when it has a format or any enum or flag child.
     */
    private static boolean defines(Element attr) {
        return attr.hasAttribute("format") || !children(attr, "enum").isEmpty()
                || !children(attr, "flag").isEmpty();
    }

    private static List<Element> allAttrs(Element root) {
        List<Element> attrs = new ArrayList<>(children(root, "attr"));
        for (Element styleable : children(root, "declare-styleable")) {
            attrs.addAll(children(styleable, "attr"));
        }
        return attrs;
    }

    /**
     * Only direct children are returned, unlike getElementsByTagName, which walks all descendants.
     * The result is a fresh list.
     */
    private static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && ((Element) node).getTagName().equals(tag)) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static void removeChildren(Element element) {
        while (element.getFirstChild() != null) {
            element.removeChild(element.getFirstChild());
        }
    }

    private static List<Path> listValueFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(res)) {
            // Files whose folder starts with "values" match, for example values, values-v21 and
            // values-night. Sorting makes the order repeatable between runs.
            return files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Declares every {@code @+id/} of the app and the libraries up front, because some library
     * layouts use {@code @id/x} before the layout that adds it.
     */
    private static Path writeIds(List<Path> resDirs, Path into) throws IOException {
        // The TreeSet removes repeats and sorts the names, so the same inputs always produce the
        // same file.
        Set<String> ids = new TreeSet<>();
        // Captures the name after @+id/, for example "@+id/button_ok" gives "button_ok".
        Pattern idPattern = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path res : resDirs) {
            try (Stream<Path> files = Files.walk(res)) {
                for (Path xml : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // Latin-1 decoding accepts any byte, so XML in any encoding can be scanned.
                    Matcher m = idPattern.matcher(Files.readString(xml, StandardCharsets.ISO_8859_1));
                    while (m.find()) {
                        ids.add(m.group(1));
                    }
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            xml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        xml.append("</resources>\n");
        Path file = into.resolve("values/ids.xml");
        Files.createDirectories(file.getParent());
        // The file is written only when its content differs, so its timestamp stays the same
        // between runs.
        if (!xml.toString().equals(readOrEmpty(file))) {
            Files.writeString(file, xml);
        }
        return into;
    }

    /**
     * The Ionicons 2.0.1 font comes from its npm package (as a Maven webjar); the Ionicons
     * stand-in typeface reads it as R.font.ionicons.
     */
    private static Path copyIonicons(Path aarDir) throws IOException {
        Path into = aarDir.resolve("font-res");
        Path font = into.resolve("font/ionicons.ttf");
        // Copied only once; later runs reuse the extracted file.
        if (!Files.exists(font)) {
            Files.createDirectories(font.getParent());
            try (ZipFile zip = new ZipFile(aarDir.resolve("fonts/ionicons-2.0.1.jar").toFile())) {
                ZipEntry entry = zip.getEntry("META-INF/resources/webjars/ionicons/2.0.1/fonts/ionicons.ttf");
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, font);
                }
            }
        }
        return into;
    }

    /**
     * aapt 1 takes one -A: the app's assets win over the libraries'.
     */
    private static Path mergeAssets(List<Path> dirs, Path into) throws IOException {
        // Rebuilt on every run. The first copy of a relative path wins: the app's assets first,
        // then each library in list order.
        deleteTree(into);
        Files.createDirectories(into);
        List<Path> sources = new ArrayList<>();
        sources.add(base.resolve("src/main/assets"));
        for (Path dir : dirs) {
            sources.add(dir.resolve("assets"));
        }
        for (Path source : sources) {
            if (!Files.isDirectory(source)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(source)) {
                for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // The relative path is turned into a string so it can be resolved against a
                    // directory on another file system.
                    Path out = into.resolve(source.relativize(file).toString());
                    if (!Files.exists(out)) {
                        Files.createDirectories(out.getParent());
                        Files.copy(file, out);
                    }
                }
            }
        }
        return into;
    }

    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        // A regex finds the first package="..." in the raw text; there is no XML parsing. No match
        // gives null, which the caller skips.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * The R files are large; without their comments javac reads them about twice as fast.
     */
    private static void stripJavadoc(Path rDir) throws IOException {
        try (Stream<Path> files = Files.walk(rDir)) {
            for (Path r : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                Files.writeString(r, text.replaceAll("(?s)/\\*\\*.*?\\*/\\s*", ""));
            }
        }
    }

    // ---- files --------------------------------------------------------------------------------

    private static List<Path> readList(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        // Entries are separated by the platform path separator; trim removes the final newline,
        // and empty parts are skipped.
        for (String part : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!part.isEmpty()) {
                paths.add(Path.of(part));
            }
        }
        return paths;
    }

    private static List<Path> listFiles(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            // A missing directory gives an empty, mutable list.
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    private static List<Path> listDirs(Path dir) throws IOException {
        // Unlike listFiles, this throws when the directory is missing.
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    private static void addIfDir(List<Path> dirs, Path dir) {
        if (Files.isDirectory(dir)) {
            dirs.add(dir);
        }
    }

    private static void unzip(Path zipFile, Path into) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // normalize resolves ".." so that entries landing outside the target directory can
                // be skipped, as are directory entries.
                Path out = into.resolve(entry.getName()).normalize();
                if (entry.isDirectory() || !out.startsWith(into)) {
                    continue;
                }
                // Parent directories are created as needed, because not every archive has
                // directory entries.
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(entry); OutputStream os = Files.newOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts children before their parents, for example a/b/c.txt, then a/b,
            // then a, so each directory is empty when it is deleted.
            for (Path p : files.sorted(Collections.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }

    private static String readOrEmpty(Path file) throws IOException {
        return Files.exists(file) ? Files.readString(file) : "";
    }

    /**
     * Names, sizes and times of every file below dir: enough to tell whether aapt must run again.
     */
    private static String treeStamp(Path dir) throws IOException {
        // A missing directory stamps as empty, so the key stays stable.
        if (!Files.isDirectory(dir)) {
            return "";
        }
        try (Stream<Path> files = Files.walk(dir)) {
            StringBuilder sb = new StringBuilder();
            // Each line holds the path, size and modification time in milliseconds, sorted so the
            // order is repeatable.
            for (Path p : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                sb.append(p).append(' ').append(Files.size(p)).append(' ')
                        .append(Files.getLastModifiedTime(p).toMillis()).append('\n');
            }
            return sb.toString();
        }
    }

    private static String digest(String... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (String part : parts) {
            md.update(part.getBytes(StandardCharsets.UTF_8));
            // A zero byte between parts keeps ("ab","c") and ("a","bc") from hashing the same.
            md.update((byte) 0);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest()) {
            // Two lowercase hex digits per byte, so a SHA-256 key is 64 characters long.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
