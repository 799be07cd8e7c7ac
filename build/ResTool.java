// Build tool for the resource step (run by build/res.sh with `java build/ResTool.java ...`).
//
// R.java numbers the resource types the way aapt2 does (anim 0x01, attr 0x04), but Debian's aapt v1
// insists that attr is type 0x01. res.sh links with the two type bytes traded; this tool trades them
// back in the linked apk (resources.arsc and every compiled XML) and in the symbol table, and writes
// the R classes of the libraries (from each AAR's R.txt) and of com.video.basemodel.
//
//   java ResTool.java fixlib <libs-dir> <framework-res.apk>   (copies of the AARs' res, made readable for aapt v1)
//   java ResTool.java trade <in.ap_> <out.ap_> <R.txt>
//   java ResTool.java rclasses <R.txt> <gen-dir> <aars-dir> <pkg>...   (pkg = package that gets a full R)
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class ResTool {
    static final int A = 0x01, B = 0x04; // the two type ids that are traded

    /**
     * Only ids of the app package (top byte 0x7f) are traded; framework ids pass through
     * unchanged. For example, 0x7f010005 becomes 0x7f040005, 0x7f040012 becomes 0x7f010012, and
     * 0x7f020003 stays as it is. The trade is its own inverse, so applying it twice restores the
     * id.
     */
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == A) return (id & 0xff00ffff) | (B << 16);
        if (t == B) return (id & 0xff00ffff) | (A << 16);
        return id;
    }

    public static void main(String[] args) throws Exception {
        if (args[0].equals("fixlib")) fixlib(Paths.get(args[1]), args[2]);
        else if (args[0].equals("trade")) trade(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        else if (args[0].equals("rclasses")) rclasses(args);
        else throw new IllegalArgumentException(args[0]);
    }

    // ---------------------------------------------------------------- fixlib
    static final java.util.regex.Pattern ANDROID_ATTR = java.util.regex.Pattern.compile("android:([A-Za-z_]+)");

    /** The framework's resource names ("attr/theme", "color/black" ...), from `aapt dump resources`. */
    static Set<String> frameworkNames(String apk) throws Exception {
        // Stderr is merged into stdout, so the single reader below drains both streams and the
        // child cannot stall on a full error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Set<String> names = new HashSet<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                int i = l.indexOf(" android:");
                // " android:" is 9 characters, so the kept text runs from just after it to the
                // next colon, giving names such as "attr/theme". Only lines containing "spec
                // resource" count, which keeps each resource to one line.
                if (l.contains("spec resource") && i >= 0) names.add(l.substring(i + 9, l.indexOf(':', i + 9)));
            }
        }
        p.waitFor();
        return names;
    }

    static void fixlib(Path libs, String apk) throws Exception {
        Set<String> fw = frameworkNames(apk);
        List<Path> files;
        // The same list is read twice: first to collect macros from every file, then to rewrite
        // each file. This lets a macro defined in one file expand in another.
        try (var w = Files.walk(libs)) { files = w.filter(f -> f.toString().endsWith(".xml")).toList(); }
        // macros (aapt2 only): collect, expand where used, drop
        Map<String, String> macros = new HashMap<>();
        // The pattern only matches a macro whose body has no nested tag. The trailing whitespace
        // is consumed too, so removing a definition leaves no empty line behind.
        var macro = java.util.regex.Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            var m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            s = macro.matcher(s).replaceAll("");
            // A macro is replaced both as element text ("@macro/x<") and as a whole quoted
            // attribute value, using the trimmed body. If two files define the same name, the
            // later one in the walk wins.
            for (var e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            // The self-closing form and the empty-body form below both become an id item.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A percentage dimen becomes a fraction item. For example, <dimen name="w">50%</dimen>
            // becomes <item type="dimen" format="fraction" name="w">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // an android attr re-declared with a format inside a styleable
            s = s.replaceAll("<attr name=\"android:([A-Za-z_]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"android:$1\"/>");
            // This is the same rewrite as the line above, for the other attribute order.
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:([A-Za-z_]+)\"\\s*/>", "<attr name=\"android:$1\"/>");
            // an id named before the layout declares it
            if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
            // (?s) lets the body span lines, and the lazy .*? stops at the first </attr>. That is
            // why the self-closing forms are handled first.
            s = s.replaceAll("(?s)<attr name=\"android:([A-Za-z_]+)\" format=\"[^\"]*\"\\s*>.*?</attr>", "<attr name=\"android:$1\"/>");
            // android attrs newer than the framework (API 29): out of styleables, attributes and styles
            StringBuilder sb = new StringBuilder();
            // There are three alternatives: group 2 is an attr listed in a styleable, group 4 is a
            // style item, and group 6 is an attribute on an element. Whichever group matched
            // supplies the name.
            var m = java.util.regex.Pattern.compile("(<attr name=\"android:([A-Za-z_]+)\"\\s*/>)|(<item name=\"android:([A-Za-z_]+)\"(?:[^>]*)>[^<]*</item>)|(\\sandroid:([A-Za-z_]+)=\"[^\"]*\")").matcher(s);
            while (m.find()) {
                String name = m.group(2) != null ? m.group(2) : m.group(4) != null ? m.group(4) : m.group(6);
                // A match is kept when the framework has attr/name, or when it is an android:id
                // attribute (&& binds before ||, so this exception covers group 6 only). Anything
                // else is replaced with nothing. quoteReplacement keeps any $ or \ in the matched
                // text literal.
                m.appendReplacement(sb, fw.contains("attr/" + name) || name.equals("id") && m.group(6) != null ? java.util.regex.Matcher.quoteReplacement(m.group()) : "");
            }
            m.appendTail(sb);
            s = sb.toString();
            // references to framework resources newer than API 29 (e.g. the system_* palette)
            sb = new StringBuilder();
            // ?android:name and ?android:attr/name both count as attr references. @android:
            // references keep their listed type.
            m = java.util.regex.Pattern.compile("(\\?)android:(?:(attr)/)?([A-Za-z_0-9.]+)|(@)android:(attr|color|dimen|drawable|style|string|integer|bool)/([A-Za-z_0-9.]+)").matcher(s);
            while (m.find()) {
                String type = m.group(1) != null ? "attr" : m.group(5);
                String name = m.group(1) != null ? m.group(3) : m.group(6);
                String rep = m.group();
                if (!fw.contains(type + "/" + name)) rep = type.equals("color") ? "#ff888888" : type.equals("dimen") ? "0dp" : type.equals("attr") ? "@null" : rep;
                m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(rep));
            }
            m.appendTail(sb);
            s = sb.toString();
            // The file is written only when its text changed, so untouched files keep their
            // timestamps.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    // ---------------------------------------------------------------- trade
    static void trade(Path in, Path out, Path rtxt) throws IOException {
        // Every entry is copied to the output in the input's order, after its bytes are patched in
        // memory.
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                String n = e.getName();
                if (n.equals("resources.arsc")) patchTable(data);
                else if (n.endsWith(".xml") && data.length > 8 && (data[0] & 0xff) == 0x03 && data[1] == 0) patchXml(data);
                ZipEntry ne = new ZipEntry(n);
                // resources.arsc is always written uncompressed, as is any entry that was stored
                // in the input. A STORED entry needs its size, compressed size and CRC before
                // putNextEntry, so the CRC is taken over the patched bytes. All other entries take
                // the stream's default deflate.
                if (n.equals("resources.arsc") || e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setMethod(ZipEntry.STORED);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    ne.setCrc(crc.getValue());
                }
                zos.putNextEntry(ne);
                zos.write(data);
                zos.closeEntry();
            }
        }
        // the symbol table
        List<String> lines = Files.readAllLines(rtxt);
        List<String> res = new ArrayList<>();
        for (String l : lines) res.add(swapHexIn(l));
        // The symbol table is rewritten in place, so a later rclasses run on it sees the same ids
        // as the traded apk.
        Files.write(rtxt, res);
    }

    /**
     * Every "0x" literal with exactly 8 hex digits goes through swap; shorter or longer literals
     * and all other text are copied as they are. For example, "int attr foo 0x7f010003" becomes
     * "int attr foo 0x7f040003", and each element of an int[] line is handled the same way.
     */
    static String swapHexIn(String l) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (true) {
            int j = l.indexOf("0x", i);
            if (j < 0) { sb.append(l.substring(i)); break; }
            int k = j + 2;
            while (k < l.length() && Character.digit(l.charAt(k), 16) >= 0) k++;
            sb.append(l, i, j);
            String hex = l.substring(j + 2, k);
            // The literal is parsed as a long before narrowing, because 8 hex digits can exceed
            // Integer.MAX_VALUE. The output is lowercase and zero-padded.
            if (hex.length() == 8) sb.append(String.format("0x%08x", swap((int) Long.parseLong(hex, 16))));
            else sb.append(l, j, k);
            i = k;
        }
        return sb.toString();
    }

    /**
     * Only data types 0x01, 0x02, 0x07 and 0x08 (plain and dynamic references and attributes)
     * carry resource ids. Colors, integers and strings whose bits look like 0x7f01xxxx are
     * therefore left untouched.
     */
    static void patchValue(ByteBuffer b, int pos) {
        // Res_value: size(2) res0(1) dataType(1) data(4)
        int type = b.get(pos + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(pos + 4, swap(b.getInt(pos + 4)));
    }

    /**
     * The walk goes over the top-level chunks after the table header, moving by each chunk's size.
     * The global string pool is skipped; only package chunks (0x0200) are patched.
     */
    static void patchTable(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int headerSize = b.getShort(2) & 0xffff;
        int pos = headerSize;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, hsz = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) patchPackage(b, pos, hsz, size);
            pos += size;
        }
    }

    static void patchPackage(ByteBuffer b, int start, int hsz, int size) {
        // Past the 8-byte chunk header come the 4-byte package id and the 256-byte name, so the
        // type-strings offset sits at 268 bytes into the chunk. It is relative to the package
        // start.
        int typeStrings = b.getInt(start + 8 + 4 + 256);
        // swap the names of types A and B in the type string pool (their offsets)
        int pool = start + typeStrings;
        // stringCount sits at +8 in the pool header, and the offset array starts right after the
        // header. Type ids are 1-based, so type t's name is string t-1. Swapping the two offsets
        // moves each name to its traded id. The count check makes sure both entries exist.
        int count = b.getInt(pool + 8);
        int offs = pool + (b.getShort(pool + 2) & 0xffff);
        if (count >= B) {
            int oa = b.getInt(offs + 4 * (A - 1)), ob = b.getInt(offs + 4 * (B - 1));
            b.putInt(offs + 4 * (A - 1), ob);
            b.putInt(offs + 4 * (B - 1), oa);
        }
        int pos = start + hsz;
        int end = start + size;
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, chsz = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4);
            // Moving a chunk's id byte moves the whole type to the other id, matching what swap
            // does to every reference.
            if (type == 0x0202 || type == 0x0201) { // typeSpec or type: id byte
                int id = b.get(pos + 8) & 0xff;
                if (id == A) b.put(pos + 8, (byte) B);
                else if (id == B) b.put(pos + 8, (byte) A);
            }
            // Only type chunks hold entries and values; typeSpec chunks hold just configuration
            // masks.
            if (type == 0x0201) patchType(b, pos, chsz);
            pos += csize;
        }
    }

    /**
     * The entry count is at +12, the entries offset at +16, and the flags at +9. In a sparse type
     * each index slot holds a 16-bit entry index and a 16-bit offset/4, which is why the upper
     * half is multiplied by 4. A dense slot is a 32-bit offset, where -1 means the entry is
     * absent.
     */
    static void patchType(ByteBuffer b, int start, int hsz) {
        int entryCount = b.getInt(start + 12);
        int entriesStart = start + b.getInt(start + 16);
        int flags = b.get(start + 9) & 0xff;
        boolean sparse = (flags & 0x01) != 0;
        for (int i = 0; i < entryCount; i++) {
            int off;
            if (sparse) off = (b.getShort(start + hsz + 4 * i + 2) & 0xffff) * 4;
            else {
                off = b.getInt(start + hsz + 4 * i);
                if (off == -1) continue;
            }
            int e = entriesStart + off;
            int esize = b.getShort(e) & 0xffff;
            int eflags = b.getShort(e + 2) & 0xffff;
            // A map entry is laid out as size, flags, key, parent (+8) and count (+12). It is
            // followed, at its size, by count maps of 12 bytes each: a 4-byte name and an 8-byte
            // Res_value. The parent style and each attr name are traded; framework ids pass
            // through swap unchanged.
            if ((eflags & 0x0001) != 0) { // FLAG_COMPLEX: ResTable_map_entry
                b.putInt(e + 8, swap(b.getInt(e + 8))); // parent
                int n = b.getInt(e + 12);
                int m = e + esize;
                for (int k = 0; k < n; k++, m += 12) {
                    b.putInt(m, swap(b.getInt(m))); // name (attribute id / bag key)
                    patchValue(b, m + 4);
                }
            } else {
                // A simple entry's Res_value sits directly after its header.
                patchValue(b, e + esize);
            }
        }
    }

    static void patchXml(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The walk starts after the XML file header and goes chunk by chunk. The size check stops
        // it on a zero or corrupt size instead of spinning.
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, hsz = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (size <= 0) break;
            // The resource map lists attr ids parallel to the string pool, and every one of them
            // is traded.
            if (type == 0x0180) { // resource map
                for (int p = pos + hsz; p < pos + size; p += 4) b.putInt(p, swap(b.getInt(p)));
            } else if (type == 0x0102) { // start element
                // The attribute extension holds ns and name (8 bytes), then attributeStart,
                // attributeSize and attributeCount at +8, +10 and +12. Each attribute starts with
                // ns, name and rawValue (12 bytes), followed by its typed value.
                int ext = pos + hsz;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < attrCount; k++) patchValue(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) { // cdata
                // The cdata extension holds a 4-byte string reference followed by its typed value.
                patchValue(b, pos + hsz + 4);
            }
            pos += size;
        }
    }

    // ---------------------------------------------------------------- R classes
    static void rclasses(String[] args) throws IOException {
        // Arguments from index 4 on are packages that each get a full R built from every app
        // symbol.
        Path rtxt = Paths.get(args[1]), gen = Paths.get(args[2]), aars = Paths.get(args[3]);
        Map<String, String> values = new HashMap<>();         // "type name" -> value
        Map<String, List<String>> app = new LinkedHashMap<>(); // type -> lines (full R)
        for (String l : Files.readAllLines(rtxt)) {
            // A line looks like "int attr foo 0x7f040003" or "int[] styleable Foo { ... }". The
            // limit of 4 keeps an array body, spaces included, in one part, and lines with fewer
            // parts are skipped.
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            // The key is "type name", for example "attr foo", which maps to that symbol's final
            // value.
            values.put(p[1] + " " + p[2], p[3]);
            app.computeIfAbsent(p[1], k -> new ArrayList<>()).add(l);
        }
        for (int i = 4; i < args.length; i++) writeR(gen, args[i], app);
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars)) {
            for (Path aar : ds) {
                Path lib = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
                // An AAR directory without an R.txt, with an empty one, or without a manifest gets
                // no R.
                if (!Files.exists(lib) || Files.size(lib) == 0 || !Files.exists(man)) continue;
                String m = Files.readString(man);
                int i = m.indexOf("package=\"");
                // The package is read from the first package=" in the manifest's plain text.
                String pkg = m.substring(i + 9, m.indexOf('"', i + 9));
                writeLibR(gen, pkg, Files.readAllLines(lib), values);
            }
        }
    }

    static void writeR(Path gen, String pkg, Map<String, List<String>> app) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : app.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String l : t.getValue()) {
                String[] p = l.split(" ", 4);
                // An int[] value keeps its braces from R.txt, which form a valid Java array
                // initializer.
                if (p[0].equals("int[]")) sb.append("    public static final int[] ").append(p[2]).append(" = ").append(p[3]).append(";\n");
                else sb.append("    public static final int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    /** A library's R: its own symbols (R.txt) with the final values; styleables re-sorted. */
    static void writeLibR(Path gen, String pkg, List<String> lines, Map<String, String> values) throws IOException {
        Map<String, List<String>> types = new LinkedHashMap<>();
        // The int[] line must come before its index lines, because owners are looked up among the
        // arrays read so far.
        Map<String, long[]> arrays = new LinkedHashMap<>();          // styleable -> original ids
        Map<String, Map<Integer, String>> members = new HashMap<>(); // styleable -> index -> attr
        for (String l : lines) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}\\s]", "");
                long[] ids = body.isEmpty() ? new long[0] : Arrays.stream(body.split(",")).mapToLong(s -> Long.decode(s)).toArray();
                arrays.put(p[2], ids);
            } else if (p[1].equals("styleable")) {
                String name = p[2];
                String owner = null;
                // The longest array name followed by "_" owns the symbol. So Foo_Bar_baz goes to
                // Foo_Bar rather than Foo when both exist.
                for (String a : arrays.keySet()) if (name.startsWith(a + "_") && (owner == null || a.length() > owner.length())) owner = a;
                if (owner != null) members.computeIfAbsent(owner, k -> new HashMap<>()).put(Integer.parseInt(p[3]), name.substring(owner.length() + 1));
            } else {
                // Plain symbols take the app's final value. The library's own value is only a
                // fallback.
                String v = values.get(p[1] + " " + p[2]);
                if (v == null) v = p[3]; // not in the final table (should not happen)
                types.computeIfAbsent(p[1], k -> new ArrayList<>()).add("    public static final int " + p[2] + " = " + v + ";\n");
            }
        }
        StringBuilder st = new StringBuilder();
        for (Map.Entry<String, long[]> a : arrays.entrySet()) {
            Map<Integer, String> mem = members.getOrDefault(a.getKey(), Map.of());
            long[] orig = a.getValue();
            List<long[]> items = new ArrayList<>(); // {id, originalIndex}
            for (int i = 0; i < orig.length; i++) {
                String attr = mem.get(i);
                long id = orig[i];
                // android_ members keep the id from the library's array. Library attrs take their
                // final app id.
                if (attr != null && !attr.startsWith("android_")) {
                    String v = values.get("attr " + attr);
                    if (v != null) id = Long.decode(v);
                }
                items.add(new long[]{id, i});
            }
            // Trading ids can break the ascending order of a styleable array, so the array is
            // re-sorted and the index constants follow the new positions. For example,
            // x=0x7f040002 at 0 and y=0x7f040001 at 1 give { y, x }, with Foo_y=0 and Foo_x=1.
            items.sort(Comparator.comparingLong(x -> x[0]));
            StringBuilder arr = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                arr.append(i == 0 ? "" : ", ").append(String.format("0x%08x", items.get(i)[0]));
                String attr = mem.get((int) items.get(i)[1]);
                if (attr != null) st.append("    public static final int ").append(a.getKey()).append('_').append(attr).append(" = ").append(i).append(";\n");
            }
            st.append("    public static final int[] ").append(a.getKey()).append(" = { ").append(arr).append(" };\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            t.getValue().forEach(sb::append);
            sb.append("  }\n");
        }
        // The styleable class is written only when the library declares at least one array.
        if (st.length() > 0) sb.append("  public static final class styleable {\n").append(st).append("  }\n");
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }
}
