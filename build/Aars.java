// Build helper (run by exec-maven-plugin): unzips the classes of the AARs listed in target/aars.txt into
// target/classes (test-only ones, target/test-aars.txt, into target/test-classes), copies each AAR's res
// into target/aar-res with the changes aapt 1 needs, and runs one aapt package: R.java into args[0],
// resources into target/resources.ap_.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

class Aars {
  /**
   * DROP matches files in directories ending in an API qualifier from -v30 to -v99, with or
   * without later qualifiers: res/values-v31/a.xml and res/values-night-v30/a.xml match,
   * res/layout-v21/a.xml does not. ATTR takes an attr in its self-closing form or up to its first
   * closing tag, so enum children stay with it.
   */
  static final Pattern DROP = Pattern.compile("res/[^/]*-v([3-9]\\d)(-[^/]*)?/.*"), STYLEABLE =
      Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>"), ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL),
      MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>"), ID = Pattern.compile("@\\+?id/([\\w.]+)");

  public static void main(String[] args) throws Exception {
    File ap = new File("target/resources.ap_");
    // A missing resources.ap_ has lastModified 0, so a first run always proceeds; after that, any
    // newer file or directory under a root reruns everything. Each root must exist, since
    // Files.walk throws on a missing path.
    if (ap.lastModified() > newest("pom.xml", "build", "src/main/AndroidManifest.xml", "src/main/res")) return;
    List<String> main = list("target/aars.txt"), test = list("target/test-aars.txt");
    // An AAR on both lists is unzipped only into target/classes; test AARs add no res, and their R
    // check result is discarded.
    test.removeAll(main);
    for (String a : test) try (ZipFile z = new ZipFile(a)) { classes(z, "target/test-classes", "\0"); }
    // aapt 1 takes the first -S directory that defines a resource, so the app's res wins over the
    // generated ids, which win over the AARs in list order.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res", "-S", "target/aar-res/app/res"));
    Set<String> appIds = new TreeSet<>();
    try (var files = Files.walk(Path.of("src/main/res"))) {
      for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator)
        for (Matcher m = ID.matcher(Files.readString(f)); m.find(); ) appIds.add(m.group(1));
    }
    write(Path.of("target/aar-res/app/res/values/ids.xml"), ids(appIds));
    StringJoiner extra = new StringJoiner(":");
    // Each AAR needs an AndroidManifest.xml entry, since getEntry returns null without one and
    // reading it then fails.
    for (String a : main) try (ZipFile z = new ZipFile(a)) {
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text(z, z.getEntry("AndroidManifest.xml")));
      String pkg = m.find() ? m.group(1) : "-";
      // The search string is the package as a class-name prefix: com.example.lib gives
      // com/example/lib/R$, found in any class using one of its R inner classes; such packages go
      // to --extra-packages so aapt writes their R.java too.
      if (classes(z, "target/classes", pkg.replace('.', '/') + "/R$")) extra.add(pkg);
      String dir = "target/aar-res/" + new File(a).getName();
      if (res(z, dir)) Collections.addAll(cmd, "-S", dir + "/res");
    }
    Files.createDirectories(Path.of(args[0]));
    Collections.addAll(cmd, "--extra-packages", extra.toString(), "-J", args[0], "-F", "target/resources.ap_");
    // The helper exits with aapt's exit status, and inheritIO shows aapt's output on this console.
    System.exit(new ProcessBuilder(cmd).inheritIO().start().waitFor());
  }

  static long newest(String... roots) throws IOException {
    long t = 0;
    for (String r : roots) try (var s = Files.walk(Path.of(r))) { t = Math.max(t, s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0)); }
    return t;
  }

  static List<String> list(String f) throws IOException {
    String s = Files.readString(Path.of(f)).trim();
    // An empty or blank file gives an empty list; the ArrayList copy is mutable so main can call
    // removeAll.
    return new ArrayList<>(s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator)));
  }

  static String text(ZipFile z, ZipEntry e) throws IOException {
    try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
  }

  // Unzips classes.jar and libs/*.jar into out; true if a class names rRef (the library reads its own R).
  static boolean classes(ZipFile z, String out, String rRef) throws IOException {
    boolean usesR = false;
    for (ZipEntry e : Collections.list(z.entries())) {
      if (!e.getName().equals("classes.jar") && !e.getName().matches("libs/.*\\.jar")) continue;
      try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
          // Files from later jars overwrite same-path files from earlier ones.
          if (c.isDirectory() || c.getName().startsWith("META-INF/MANIFEST")) continue;
          byte[] b = jar.readAllBytes();
          // ISO-8859-1 maps each byte to one char, so the ASCII class names in the constant pool
          // survive for the contains test.
          usesR |= c.getName().endsWith(".class") && new String(b, StandardCharsets.ISO_8859_1).contains(rRef);
          Path p = Path.of(out, c.getName());
          Files.createDirectories(p.getParent());
          Files.write(p, b);
        }
      }
    }
    return usesR;
  }

  // Copies res/ (minus -v30+ dirs) into dir/res, rewritten for aapt 1; false if the AAR has no res.
  static boolean res(ZipFile z, String dir) throws IOException {
    // Macros from every XML file are gathered before any rewrite, so a macro defined in one file
    // resolves in all of them; the TreeMap rewrites files in path order.
    Map<String, String> xml = new TreeMap<>();
    Map<String, String> macros = new HashMap<>();
    Set<String> ids = new TreeSet<>();
    boolean any = false;
    for (ZipEntry e : Collections.list(z.entries())) {
      String n = e.getName();
      if (!n.startsWith("res/") || e.isDirectory() || DROP.matcher(n).matches()) continue;
      any = true;
      if (n.endsWith(".xml")) {
        String s = text(z, e);
        for (Matcher m = MACRO.matcher(s); m.find(); ) macros.put(m.group(1), m.group(2).trim());
        for (Matcher m = ID.matcher(s); m.find(); ) ids.add(m.group(1));
        xml.put(n, s);
      } else try (InputStream in = z.getInputStream(e)) {
        Path p = Path.of(dir, n);
        Files.createDirectories(p.getParent());
        Files.write(p, in.readAllBytes());
      }
    }
    if (!any) return false;
    xml.put("res/values/aapt1_ids.xml", ids(ids));
    for (Map.Entry<String, String> f : xml.entrySet()) {
      String s = MACRO.matcher(f.getValue()).replaceAll("");
      // Only references directly before < or a quote are replaced: with macro m set to 4dp, <dimen
      // name="a">@macro/m</dimen> becomes <dimen name="a">4dp</dimen>.
      for (Map.Entry<String, String> m : macros.entrySet()) s = s.replace("@macro/" + m.getKey() + "<", m.getValue() + "<").replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"");
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
          .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
      Matcher m = STYLEABLE.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(styleable(m.group())));
      write(Path.of(dir, f.getKey()), m.appendTail(sb).toString());
    }
    return true;
  }

  // A values file declaring the ids (aapt 1 wants ids referenced before their @+id, or made public, declared).
  static String ids(Set<String> ids) {
    StringBuilder s = new StringBuilder("<resources>\n");
    for (String id : ids) s.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
    return s + "</resources>\n";
  }

  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.writeString(p, s);
  }

  // Inside a declare-styleable: no format on android: attrs, no duplicate attrs, android:lStar (newer than aapt's framework) as a local attr.
  static String styleable(String s) {
    // seen is per block, so within one declare-styleable the first attr of a name is kept and
    // later ones are removed whole. For example <attr name="android:textColor" format="color"/>
    // becomes <attr name="android:textColor"/>.
    Set<String> seen = new HashSet<>();
    Matcher m = ATTR.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String n = m.group(1), r = m.group();
      if (!seen.add(n)) r = "";
      else if (n.equals("android:lStar")) r = "<attr name=\"android_lStar\" format=\"float\"/>";
      else if (n.startsWith("android:")) r = r.replaceFirst("\\s+format=\"[^\"]*\"", "");
      m.appendReplacement(sb, Matcher.quoteReplacement(r));
    }
    return m.appendTail(sb).toString();
  }
}
