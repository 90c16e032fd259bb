// Android AAR + resource preparation for a plain-Maven build (no Android SDK, no Gradle).
//
// Run by exec-maven-plugin in generate-sources as a single-file Java program (JDK 11+):
//   java tools/AarPrep.java key=value ...
// It
//   1. explodes every AAR listed by dependency:build-classpath (includeTypes=aar),
//   2. unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs into
//      target/test-classes), so javac, kotlinc and surefire see them with no extra classpath magic,
//   3. copies each AAR's res/ to target/android/res/<aar>/, rewriting what Debian's aapt (aapt1)
//      and its API-29 framework-res.apk cannot handle (aapt2-only syntax, attrs newer than API 29;
//      see filterValues / filterXml); res dirs qualified above -v29 are skipped by --max-res-version,
//   4. runs aapt once: app res first, then every AAR's res as auto-added overlays -> resources.ap_,
//      R.java for the app package and R.txt with every final id,
//   5. writes R.java for every AAR package from the AAR's own R.txt (its symbol list), using the
//      final ids from the app's R.txt (what AGP does for non-namespaced libraries).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  /**
   * Holds the key=value arguments parsed in main; path() reads every path from here and throws
   * when a key is absent.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Filled by frameworkAttrs() in step 3, before any copyFiltered call; filterValues and filterXml
   * read it, so they must not run before it is set.
   */
  static Set<String> frameworkAttrs;            // public android:attr names known to framework-res.apk
  /**
   * Collected from the values XML of every main AAR before any file is copied, so a file in one
   * AAR can use a macro defined in another; a later definition with the same name overwrites an
   * earlier one.
   */
  static Map<String, String> macros = new HashMap<>(); // aapt2 <macro> name -> value
  /**
   * Counts XML files whose filtered text differs from the source; it is used only in the final
   * summary line.
   */
  static int rewrites = 0;
  /**
   * Gets one line per library R.txt symbol not found in the app's R.txt; main writes it to
   * missing-symbols.txt.
   */
  static StringBuilder missingLog = new StringBuilder();

  public static void main(String[] args) throws Exception {
    // Splits at the first '=', so values may contain '='; an argument with no '=' makes
    // substring(0, -1) throw. A repeated key keeps its last value.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = path("work");
    Files.createDirectories(work);
    List<Path> mainAars = readClasspath(path("aarsMain"));
    List<Path> allAars = readClasspath(path("aarsAll"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    // Test AARs are those on the full list but not on the main list, e.g. main {a, b} and all {a,
    // b, c} give test {c}; only main AARs supply resources and R classes.
    List<Path> testAars = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    // 1. explode
    Map<Path, Path> exploded = new LinkedHashMap<>();
    // Keeps classpath order; explode reuses a directory from an earlier run when its stamp is
    // current.
    for (Path aar : allAars) exploded.put(aar, explode(aar, work.resolve("aars")));

    // 2. classes
    for (Path aar : mainAars) unpackClasses(exploded.get(aar), path("classes"));
    // Jars unpacked later overwrite same-named entries, so the classpath order decides which copy
    // of a duplicate class survives.
    for (Path aar : testAars) unpackClasses(exploded.get(aar), path("testClasses"));

    // 3. filtered resources
    if (!Files.isRegularFile(path("frameworkRes")))
      throw new IllegalStateException(opt.get("frameworkRes") + " missing: apt-get install -y aapt android-framework-res");
    // Must come before copyFiltered, because both filters look up names in this set.
    frameworkAttrs = frameworkAttrs();
    int fwApi = frameworkApi();
    Path resOut = work.resolve("res");
    // Cleared on every run so overlay directories of AARs no longer on the classpath are not
    // passed to aapt again.
    deleteTree(resOut);
    List<Path> aarRes = new ArrayList<>();
    // Every macro from every main AAR is known before the first file is filtered, so the order of
    // AARs does not matter for expansion.
    for (Path aar : mainAars) collectMacros(exploded.get(aar).resolve("res"));
    for (Path aar : mainAars) {
      Path res = exploded.get(aar).resolve("res");
      // AARs without res, or whose res tree holds no regular file, are not added as -S overlays.
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      Path dst = resOut.resolve(exploded.get(aar).getFileName());
      copyFiltered(res, dst);
      aarRes.add(dst);
    }

    // 4. aapt
    Path gen = path("gen");
    // Cleared so that R.java files of packages that are no longer present are not compiled.
    deleteTree(gen);
    Files.createDirectories(gen);
    // -m creates package directories under gen; --output-text-symbols puts R.txt into work, where
    // step 5 reads it; --max-res-version is the API read from framework-res.apk.
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "--max-res-version", String.valueOf(fwApi),
        "--min-sdk-version", opt.get("minSdk"), "--target-sdk-version", opt.get("targetSdk"),
        "-M", opt.get("manifest"), "-I", opt.get("frameworkRes"),
        "-J", gen.toString(), "--output-text-symbols", work.toString(),
        "-F", work.resolve("resources.ap_").toString()));
    // The colon-separated extra packages also get an R class from aapt, so step 5 adds them to
    // done and writes none for them.
    if (opt.containsKey("extraPackages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extraPackages")); }
    // The app's res is added before any AAR overlay, because aapt gives precedence to earlier -S
    // directories; app resources therefore win over same-named library ones.
    if (Files.isDirectory(path("res"))) { cmd.add("-S"); cmd.add(opt.get("res")); }
    for (Path r : aarRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (opt.containsKey("assets") && Files.isDirectory(path("assets"))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    // The command is saved so the failure message below can point to it for a rerun by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // stderr is merged into stdout and read fully before waitFor, so a full output pipe cannot
    // stall the child process.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "), command in " + work.resolve("aapt-command.txt"));

    // 5. library R classes
    Map<String, String[]> symbols = readRTxt(work.resolve("R.txt"));
    String appPackage = opt.get("package");
    // add() returns false for packages already in this set, so the app, the extra packages and any
    // repeated AAR package get no second R class.
    Set<String> done = new HashSet<>(Set.of(appPackage));
    if (opt.containsKey("extraPackages")) done.addAll(Arrays.asList(opt.get("extraPackages").split(":")));
    int missing = 0, classes = 0;
    for (Path aar : mainAars) {
      Path dir = exploded.get(aar);
      Path rtxt = dir.resolve("R.txt");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // Skipped when the manifest has no package, when the R.txt is absent or empty, or when the
      // package is already done.
      if (pkg == null || !Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !done.add(pkg)) continue;
      missing += writeLibraryR(pkg, rtxt, symbols, gen);
      classes++;
    }
    Files.writeString(work.resolve("missing-symbols.txt"), missingLog);
    System.out.printf("[aar-prep] %d main AARs, %d test AARs, %d res overlays, %d library R classes, %d XML rewrites,"
        + " %d library symbols missing (set to 0), %d ms%n",
        mainAars.size(), testAars.size(), aarRes.size(), classes, rewrites, missing, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- AARs and classes
  static Path explode(Path aar, Path root) throws IOException {
    // For example, foo-1.2.aar is exploded into root/foo-1.2.
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = root.resolve(name);
    Path stamp = dir.resolve(".exploded");
    // Reused when the stamp is at least as new as the AAR. The stamp is written only after unzip
    // finishes, so an interrupted explode leaves no stamp and runs again.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
    deleteTree(dir);
    unzip(aar, dir, e -> true);
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  static void unpackClasses(Path aarDir, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
      s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
    }
    // Manifests and module-info.class are skipped; every other entry overwrites an existing file,
    // so with classes.jar first and libs jars in sorted order, the last jar wins.
    for (Path jar : jars)
      unzip(jar, dest, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class"));
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        // A normalized path that leaves dest, e.g. an entry "../x", throws instead of being
        // written outside the target directory.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(out.getParent());
        // Copies only the current entry's bytes from the stream; REPLACE_EXISTING lets unpacks
        // overwrite each other.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- framework facts
  static Set<String> frameworkAttrs() throws Exception {
    Path cache = path("work").resolve("framework-attrs.txt");         // `aapt dump resources` takes ~1 s
    // The cache is used only when it is strictly newer than frameworkRes, so a replaced
    // framework-res.apk triggers a new dump.
    if (Files.isRegularFile(cache) && Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(path("frameworkRes"))) > 0)
      return new HashSet<>(Files.readAllLines(cache));
    Set<String> attrs = new TreeSet<>();
    // Captures the attr name without the android: prefix from each spec line that aapt's dump
    // output prints.
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
    for (String line : run(opt.getOrDefault("aapt", "aapt"), "dump", "resources", opt.get("frameworkRes")).split("\n")) {
      Matcher m = pat.matcher(line);
      if (m.find()) attrs.add(m.group(1));
    }
    // Fewer than 1000 names means the dump was not understood; failing here stops the filters from
    // removing almost every android attribute.
    if (attrs.size() < 1000) throw new IllegalStateException("could not read framework attrs from " + opt.get("frameworkRes"));
    // Written from a TreeSet, so the cache file is sorted one name per line.
    Files.write(cache, attrs);
    return attrs;
  }

  static int frameworkApi() throws Exception {
    Matcher m = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run(opt.getOrDefault("aapt", "aapt"), "dump", "badging", opt.get("frameworkRes")));
    // Falls back to 29 when the badging output has no sdkVersion.
    return m.find() ? Integer.parseInt(m.group(1)) : 29;
  }

  // ---------------------------------------------------------------- resource filters
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      // Only files whose direct parent directory starts with "values" count, e.g.
      // values-v21/x.xml, not a nested layout file.
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static void copyFiltered(Path res, Path dst) throws Exception {
    List<Path> files;
    // The walk is collected before copying, so the stream is closed while files are written.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      String dirName = f.getParent().getFileName().toString();
      Path out = dst.resolve(res.relativize(f));
      Files.createDirectories(out.getParent());
      // Non-XML files (images, fonts) are copied byte for byte, and only .xml files are read as
      // text.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
      String text = Files.readString(f);
      // Files in values* directories get the resource-declaration filter; all other XML (layout,
      // drawable, color, ...) gets the attribute filter.
      String filtered = dirName.startsWith("values") ? filterValues(text) : filterXml(text);
      if (!filtered.equals(text)) rewrites++;
      Files.writeString(out, filtered);
    }
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Groups: 1 is the attributes before name, 2 is the android attr name, 3 is the attributes after
   * it, and 4 is "/" when the tag self-closes.
   */
  static final Pattern ATTR_ANDROID = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
  /**
   * Includes the line's indentation and trailing newline, so a removed item leaves no blank line
   * behind.
   */
  static final Pattern ITEM_ANDROID = Pattern.compile("[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>[ \\t]*\\r?\\n?", Pattern.DOTALL);
  /**
   * Matches values such as 30%, -12.5% or 50%p.
   */
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * The leading whitespace is part of the match, so a removed attribute leaves no extra spaces.
   */
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

  /** values*.xml: aapt2-only syntax and attributes newer than the framework-res.apk we compile against. */
  static String filterValues(String s) {
    // Definitions are already in macros through collectMacros; only the tags are removed here so
    // aapt1 never sees them.
    s = MACRO.matcher(s).replaceAll("");                                      // <macro> (aapt2 only) ...
    s = expandMacros(s);                                                      // ... is inlined where used
    s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");      // <id/> (aapt2 only)
    // <dimen>30%</dimen> (aapt2 accepts fractions in <dimen>; aapt1: "Fraction types not allowed")
    s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // For an unknown framework attr, group 4 is kept, so a self-closing tag stays self-closing and
    // a non-self-closing tag keeps its children and closing tag; groups 1 and 3 are dropped.
    // Example: <attr name="android:lStar"/> becomes <attr name="android_lStar" format="..."/>.
    s = replace(ATTR_ANDROID, s, m -> {
      String name = m.group(2);
      if (!frameworkAttrs.contains(name))
        // e.g. android:lStar (API 31) in androidx.core's ColorStateListItem styleable: keep a private attr
        // with the same R field name (ColorStateListItem_android_lStar) so library bytecode still links.
        return "<attr name=\"android_" + name + "\" format=\"float|integer|dimension|color|boolean|string|reference\"" + m.group(4) + ">";
      // re-declaring a framework attr with a format (constraintlayout: android:translationX) is an aapt1 error
      return "<attr " + stripFormat(m.group(1)) + "name=\"android:" + name + "\"" + stripFormat(m.group(3)) + m.group(4) + ">";
    });
    // A style item that sets an android attr unknown to the framework is removed along with its
    // line.
    s = replace(ITEM_ANDROID, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    return s;
  }

  /** layout/drawable/color/...: drop android:X="" attributes the framework does not know, inline macros, forward ids. */
  static String filterXml(String s) {
    // Macros are expanded first, so the later patterns work on the inlined values.
    s = expandMacros(s);
    // aapt1 resolves "@id/x" only if x was already declared (aapt2 is order-independent): declare on use
    s = s.replace("\"@id/", "\"@+id/");
    return replace(ANDROID_XML_ATTR, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
  }

  static String expandMacros(String s) {
    // Up to five passes expand macros whose values are themselves macros; a reference still
    // present after five passes stays in the text, and an unknown name throws.
    for (int i = 0; i < 5 && s.contains("@macro/"); i++)
      s = replace(MACRO_REF, s, m -> {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        return v;
      });
    return s;
  }

  static String stripFormat(String s) { return s.replaceAll("format=\"[^\"]*\"\\s*", ""); }

  /**
   * quoteReplacement makes '$' and '\' in the returned text literal; a function that returns
   * m.group() leaves the match unchanged.
   */
  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- R classes
  /** R.txt: "int attr foo 0x7f010000" / "int[] styleable Bar { 0x7f010000, 0x0101000e }" / "int styleable Bar_foo 0". */
  static Map<String, String[]> readRTxt(Path rtxt) throws IOException {
    Map<String, String[]> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // The limit of 4 keeps an array value such as "{ 0x7f010000, 0x0101000e }" whole in p[3],
      // although it contains spaces.
      String[] p = line.split(" ", 4);
      // Lines with fewer than four fields are ignored; a repeated type-name key keeps its last
      // value.
      if (p.length == 4) m.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
    }
    return m;
  }

  static int writeLibraryR(String pkg, Path libRTxt, Map<String, String[]> app, Path gen) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String line : Files.readAllLines(libRTxt)) {
      String[] p = line.split(" ", 4);
      if (p.length < 4) continue;
      // The library's symbol is looked up by type and name in the app's merged table, which holds
      // the final ids.
      String[] v = app.get(p[1] + " " + p[2]);
      String decl;
      // The declared type comes from the app's entry; for example, "int attr foo 0x7f010000" in
      // the app gives "int foo = 0x7f010000".
      if (v != null) decl = v[0].equals("int[]") ? "int[] " + p[2] + " = " + v[1].trim() : "int " + p[2] + " = " + v[1];
      else { missing++; missingLog.append(pkg).append(": ").append(line).append('\n'); decl = p[0].equals("int[]") ? "int[] " + p[2] + " = {}" : "int " + p[2] + " = 0"; }
      // TreeMap orders the nested classes by type name, while fields keep the order of the
      // library's R.txt.
      byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add("    public static final " + decl + ";");
    }
    StringBuilder sb = new StringBuilder("/* generated by tools/AarPrep.java from the AAR's R.txt and the app's final ids */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String d : e.getValue()) sb.append(d).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    // For example, androidx.core gives gen/androidx/core/R.java.
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    if (missing > 0) System.out.println("[aar-prep] " + pkg + ": " + missing + " R.txt symbols not in the merged resources (filtered out), set to 0");
    return missing;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    // Takes the first package="..." found anywhere in the manifest text.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- helpers
  static Path path(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing " + key + "=...");
    return Paths.get(v);
  }

  static List<Path> readClasspath(Path file) throws IOException {
    String s = Files.readString(file).trim();
    // An empty classpath file means no AARs rather than a single empty path.
    if (s.isEmpty()) return List.of();
    // Entries are separated by the platform path separator, e.g. ':' on Linux.
    return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
  }

  static boolean isEmptyDir(Path d) throws IOException {
    // True when the tree has no regular file, even if it has subdirectories.
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order lists children before their parent directories, so each directory is already
      // empty when it is deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static String run(String... cmd) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      // Failure to start the process, e.g. aapt not installed, becomes a message with an install
      // hint.
      throw new IllegalStateException("cannot run " + cmd[0] + ": apt-get install -y aapt android-framework-res", e);
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // A non-zero exit throws with the combined output; the whole output is read before waiting.
    if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
    return out;
  }
}
