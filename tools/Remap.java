import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Joins alias names (R8-obfuscated or invented) to real library names; see names/mapping.txt for the format.
 * --mapping is one file or a folder of *.txt files (read in name order; a class line may stand again in
 * another file with the same real class, and adds members to it).
 *   gen     --mapping F --classpath-file F --classes DIR --src DIR --out DIR --skip-list F --tool F
 *           compile-only declarations: OUT/java (a Java stub per alias; javac and kotlinc), OUT/kotlin (a typealias
 *           per class alias; kotlinc only: it takes the typealias over the stub, so real values pass where Java
 *           code declares the alias)
 *   rewrite --mapping F --classpath-file F --classes DIR --skip-list F
 *           rewrites the project classes in DIR (all but those listed in the skip list) to the real names
 * Every mapped target is looked up in the real class path (classes dir + jars); any miss fails the run.
 */
public class Remap implements Opcodes {
    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 1; i + 1 < a.length; i += 2) o.put(a[i], a[i + 1]);
        long t0 = System.nanoTime();
        Remap r = new Remap(o);
        String stamp = a[0].equals("gen") ? r.dropStaleClasses() : null;
        for (Path f : mappingFiles(o.get("--mapping"))) { r.file = f.getFileName().toString(); r.parse(Files.readAllLines(f)); }
        r.indexAll();
        if (r.errors.isEmpty()) { if (stamp != null) r.gen(stamp); else r.rewrite(); }
        for (String e : r.errors) System.err.println("[remap] ERROR " + e);
        System.out.println("[remap] " + a[0] + ": " + r.summary + ", " + r.errors.size() + " errors, "
                + (System.nanoTime() - t0) / 1_000_000 + " ms");
        if (!r.errors.isEmpty()) System.exit(1);
    }

    // ---------------------------------------------------------------- real class path
    record MInfo(String owner, String name, String desc, int access, String[] exceptions) {}
    record CInfo(String name, int access, String superName, String[] itfs, int typeParams, int kotlinKind,
                 List<MInfo> methods, List<MInfo> fields) {
        boolean itf() { return (access & ACC_INTERFACE) != 0; }
        boolean kotlinSeesIt() { return kotlinKind == 0 || kotlinKind == 1; }  // not a file facade / synthetic class
    }
    final List<Path> dirs = new ArrayList<>();
    final List<ZipFile> jars = new ArrayList<>();
    final Map<String, Optional<CInfo>> infos = new HashMap<>();
    final Map<String, CInfo> shims = new HashMap<>();
    final Map<String, List<String>> anns = new HashMap<>();   // a class's own annotations (descriptors)

    CInfo cls(String n) {
        return infos.computeIfAbsent(n, k -> Optional.ofNullable(readInfo(k))).orElse(null);
    }
    /** a Kotlin class's metadata (d1 in UTF-8 mode): string table, then the Class message, whose flags (field 1,
     *  default 6) hold the visibility in bits 1-3 (0: internal) */
    static boolean kotlinInternal(CharSequence d1) {
        try {
            if (d1.length() == 0 || d1.charAt(0) != '\u0000') return false;
            byte[] b = new byte[d1.length() - 1];
            for (int i = 1; i < d1.length(); i++) b[i - 1] = (byte) d1.charAt(i);
            int[] pos = {0};
            int len = varint(b, pos); pos[0] += len;   // the string table
            int flags = 6;
            if (pos[0] < b.length && (varint(b, pos)) == 8) flags = varint(b, pos);   // field 1, varint
            int v = (flags >> 1) & 7;
            return v == 0 || v == 1;   // internal, or private in its file
        } catch (RuntimeException e) { return false; }
    }
    static int varint(byte[] b, int[] pos) {
        int v = 0, shift = 0;
        while (true) { int x = b[pos[0]++] & 0xff; v |= (x & 0x7f) << shift; if (x < 0x80) return v; shift += 7; }
    }
    CInfo readInfo(String n) {
        byte[] b = bytes(n);
        if (b == null) return null;
        List<MInfo> ms = new ArrayList<>(), fs = new ArrayList<>();
        int[] acc = new int[1]; String[][] sup = new String[2][]; int[] tps = new int[1], kk = new int[1];
        new ClassReader(b).accept(new ClassVisitor(ASM9) {
            public void visit(int v, int access, String name, String sig, String s, String[] i) {
                acc[0] = access; sup[0] = new String[] {s}; sup[1] = i;
                if (sig != null) new org.objectweb.asm.signature.SignatureReader(sig).accept(
                        new org.objectweb.asm.signature.SignatureVisitor(ASM9) {
                            public void visitFormalTypeParameter(String t) { tps[0]++; }
                        });
            }
            public AnnotationVisitor visitAnnotation(String d, boolean v) {
                anns.computeIfAbsent(n, k -> new ArrayList<>()).add(d);
                return !d.equals("Lkotlin/Metadata;") ? null : new AnnotationVisitor(ASM9) {
                    public void visit(String k, Object val) { if (k.equals("k") && kk[0] != -1) kk[0] = (Integer) val; }
                    public AnnotationVisitor visitArray(String k) {   // d1: the class flags tell an internal or private class (no typealias)
                        if (!k.equals("d1")) return null;
                        StringBuilder d1 = new StringBuilder();
                        return new AnnotationVisitor(ASM9) {
                            public void visit(String x, Object v) { d1.append((String) v); }
                            public void visitEnd() { if (kotlinInternal(d1)) kk[0] = -1; }
                        };
                    }
                };
            }
            public MethodVisitor visitMethod(int access, String name, String d, String s, String[] ex) {
                ms.add(new MInfo(n, name, d, access, ex)); return null;
            }
            public FieldVisitor visitField(int access, String name, String d, String s, Object v) {
                fs.add(new MInfo(n, name, d, access, null)); return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return new CInfo(n, acc[0], sup[0][0], sup[1], tps[0], kk[0], ms, fs);
    }
    byte[] bytes(String n) {
        try {
            for (Path d : dirs) { Path p = d.resolve(n + ".class"); if (Files.isRegularFile(p)) return Files.readAllBytes(p); }
            for (ZipFile z : jars) { ZipEntry e = z.getEntry(n + ".class"); if (e != null) try (InputStream in = z.getInputStream(e)) { return in.readAllBytes(); } }
            // JDK classes (java.util.Iterator ...): R8 merged some library classes into their JDK interface
            if (n.startsWith("java/")) try (InputStream in = ClassLoader.getSystemResourceAsStream(n + ".class")) { if (in != null) return in.readAllBytes(); }
            return null;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    /** members named `name` (desc == null: any desc) in n and its supertypes, nearest first */
    List<MInfo> find(String n, String name, String desc, boolean field) {
        List<MInfo> out = new ArrayList<>(); Set<String> seen = new HashSet<>(); Deque<String> q = new ArrayDeque<>(List.of(n));
        while (!q.isEmpty()) {
            CInfo c = cls(q.poll());
            if (c == null || !seen.add(c.name())) continue;
            for (MInfo m : field ? c.fields() : c.methods())
                if (m.name().equals(name) && (desc == null || m.desc().equals(desc) || sameReal(m.desc(), desc, field)) && (m.access() & ACC_BRIDGE) == 0
                        && out.stream().noneMatch(x -> x.desc().equals(m.desc()))) out.add(m);
            if (c.superName() != null) q.add(c.superName());
            q.addAll(Arrays.asList(c.itfs()));
        }
        return out;
    }

    /** a compiled project class's member declared with alias names (a shim or project target), the real descriptor given */
    boolean sameReal(String compiled, String desc, boolean field) {
        return (field ? plain.mapDesc(compiled) : plain.mapMethodDesc(compiled)).equals(desc);
    }

    // ---------------------------------------------------------------- mapping
    final class Alias {
        String name, real;
        boolean unchecked;   // `(unchecked)` on its class line: its stub declares no checked exceptions (Kotlin callers)
        boolean kotlinStub;   // `(stub)` on its class line: kotlinc reads its Java stub, no typealias
        final List<Member> members = new ArrayList<>();
        final Map<String, Member> methods = new HashMap<>(), getters = new HashMap<>(), setters = new HashMap<>();
        boolean hasInstanceFields() { return members.stream().anyMatch(m -> m.field && !m.astatic); }
    }
    final class Member {
        Alias alias; String name, file; boolean field; int line; List<String> ops;   // alias side as written
        String owner, tname, tdesc; boolean tfield, tstatic, titf;            // real target
        boolean astatic, direct, getter; List<Type> aparams = new ArrayList<>(); Type aret;  // alias side (real types)
        String[] exceptions;
        String adesc() { return Type.getMethodDescriptor(aret, aparams.toArray(new Type[0])); }
        String where() { return file + " line " + line + " (" + alias.name.replace('/', '.') + "." + name + ")"; }
    }
    final Map<String, Alias> aliases = new LinkedHashMap<>();
    final Map<String, List<Alias>> byReal = new HashMap<>();
    final List<String> errors = new ArrayList<>();
    final Map<String, String> opt;
    String summary = "";

    Remap(Map<String, String> o) throws IOException {
        opt = o;
        dirs.add(Paths.get(o.get("--classes")));
        for (String p : Files.readString(Paths.get(o.get("--classpath-file"))).trim().split(File.pathSeparator))
            if (p.endsWith(".jar") && Files.isRegularFile(Paths.get(p))) jars.add(new ZipFile(p));
            else if (Files.isDirectory(Paths.get(p))) dirs.add(Paths.get(p));
    }

    static List<Path> mappingFiles(String m) throws IOException {
        Path p = Paths.get(m);
        if (!Files.isDirectory(p)) return List.of(p);
        try (Stream<Path> s = Files.list(p)) { return s.filter(f -> f.toString().endsWith(".txt")).sorted().toList(); }
    }
    String file = "";

    void parse(List<String> lines) {
        Alias cur = null;
        for (int i = 0; i < lines.size(); i++) {
            String l = lines.get(i).replaceAll("#.*", "").strip();
            if (l.isEmpty()) continue;
            String[] lr = l.split("\\s*->\\s*", 2);
            if (l.startsWith("class ")) {
                cur = new Alias();
                cur.name = lr[0].substring(6).strip().replace('.', '/');
                if (lr.length > 1 && lr[1].endsWith(" (unchecked)")) { lr[1] = lr[1].substring(0, lr[1].length() - 12).strip(); cur.unchecked = true; }
                if (lr.length > 1 && lr[1].endsWith(" (stub)")) { lr[1] = lr[1].substring(0, lr[1].length() - 7).strip(); cur.kotlinStub = true; }
                if (lr.length > 1) {
                    cur.real = lr[1].replace('.', '/');
                    if (cls(cur.real) == null) errors.add(file + " line " + (i + 1) + ": real class " + lr[1] + " not in the class path");
                    if (cur.real.equals(cur.name)) errors.add(file + " line " + (i + 1) + ": alias equals its real name (not supported)");
                    byReal.computeIfAbsent(cur.real, k -> new ArrayList<>()).add(cur);
                }
                if (cur.name.contains("$")) errors.add(file + " line " + (i + 1) + ": nested alias classes are not supported");
                Alias old = aliases.get(cur.name);
                if (old != null && Objects.equals(old.real, cur.real)) { if (cur.real != null) byReal.get(cur.real).remove(cur); old.unchecked |= cur.unchecked; old.kotlinStub |= cur.kotlinStub; cur = old; }
                else if (old != null) errors.add(file + " line " + (i + 1) + ": alias " + lr[0] + " has another real class elsewhere");
                else aliases.put(cur.name, cur);
            } else if (cur == null || lr.length < 2) {
                errors.add(file + " line " + (i + 1) + ": cannot parse: " + l);
            } else {
                Member m = new Member(); m.alias = cur; m.line = i + 1; m.file = file;
                m.field = lr[0].startsWith("field ");
                m.name = m.field ? lr[0].substring(6).strip() : lr[0];
                String[] t = lr[1].split("\\s+", 2);
                if (t.length > 1) m.ops = Arrays.stream(t[1].replaceAll("^\\(|\\)$", "").split(",")).map(String::strip).toList();
                resolve(m, t[0]);
                cur.members.add(m);
            }
        }
    }
    void indexAll() {
        for (Alias a : aliases.values()) for (Member m : a.members) if (m.aret != null) index(a, m);
        for (Alias a : aliases.values()) {   // the same member in several names files: one stub member
            Set<String> seen = new HashSet<>();
            a.members.removeIf(m -> m.aret != null && !seen.add((m.field ? (m.getter ? "get " : "set ") : "") + m.name + (m.field ? "" : m.adesc())));
        }
        summary = aliases.size() + " aliases, " + aliases.values().stream().mapToInt(a -> a.members.size()).sum() + " members";
    }

    void resolve(Member m, String target) {
        int cut = target.length();
        for (char c : new char[] {'(', ':'}) if (target.indexOf(c) >= 0) cut = Math.min(cut, target.indexOf(c));
        String head = target.substring(0, cut), desc = cut < target.length() ? target.substring(cut) : null;
        int dot = head.lastIndexOf('.');
        m.owner = dot < 0 ? m.alias.real : head.substring(0, dot).replace('.', '/');
        m.tname = head.substring(dot + 1);
        if (m.owner == null) { errors.add(m.where() + ": holder member needs an owner"); return; }
        if (opt.containsKey("--src") && desc != null && desc.startsWith("(")
                && (Files.exists(Paths.get(opt.get("--src"), m.owner + ".java")) || Files.exists(Paths.get(opt.get("--src"), m.owner + ".kt"))
                    // a Kotlin file's facade class (EditorHelpers.kt -> EditorHelpersKt)
                    || m.owner.endsWith("Kt") && Files.exists(Paths.get(opt.get("--src"), m.owner.substring(0, m.owner.length() - 2) + ".kt")))) {
            // a shim in the project sources, not compiled yet: static methods with their full descriptors (all the
            // mapped ones of that class); the rewrite step (after compilation) checks them like any other target
            CInfo s = shims.computeIfAbsent(m.owner, o -> new CInfo(o, ACC_PUBLIC, "java/lang/Object", new String[0], 0, 0, new ArrayList<>(), List.of()));
            s.methods().add(new MInfo(m.owner, m.tname, desc, ACC_PUBLIC | ACC_STATIC, null));
            infos.put(m.owner, Optional.of(s));
        }
        if (cls(m.owner) == null) { errors.add(m.where() + ": class " + m.owner + " not in the class path"); return; }
        boolean wantField = desc != null ? desc.startsWith(":") : m.field && !find(m.owner, m.tname, null, true).isEmpty();
        String d = desc == null ? null : wantField ? desc.substring(1) : desc;
        List<MInfo> c = find(m.owner, m.tname, d, wantField);
        if (c.size() != 1) {
            errors.add(m.where() + ": " + (c.isEmpty() ? "no" : "ambiguous") + " target " + m.owner.replace('/', '.') + "."
                    + m.tname + (d == null ? "" : d) + (c.isEmpty() ? "" : "; candidates: "
                    + c.stream().map(MInfo::desc).collect(Collectors.joining(" "))));
            return;
        }
        MInfo t = c.get(0);
        m.tfield = wantField; m.tdesc = wantField ? plain.mapDesc(t.desc()) : plain.mapMethodDesc(t.desc()); m.tstatic = (t.access() & ACC_STATIC) != 0; m.exceptions = t.exceptions();   // tdesc: a project target compiled with alias names, as rewritten
        m.titf = cls(m.owner).itf();
        Type recv = Type.getObjectType(m.owner);
        if (m.tfield) {                       // field -> field: same shape, no operands
            if (!m.field || m.ops != null) { errors.add(m.where() + ": a field target needs a field alias without operands"); return; }
            m.astatic = m.tstatic; m.direct = true; m.aret = Type.getType(m.tdesc); m.getter = true;
            return;
        }
        List<Type> rops = new ArrayList<>();   // operands the real invoke consumes
        if (!m.tstatic) rops.add(recv);
        rops.addAll(Arrays.asList(Type.getArgumentTypes(m.tdesc)));
        Type ret = Type.getReturnType(m.tdesc);
        List<String> ops = m.ops;
        if (ops == null) {                     // identity
            ops = new ArrayList<>();
            for (int i = 0; i < rops.size(); i++) ops.add(!m.tstatic && i == 0 ? "$this" : "$" + (m.tstatic ? i : i - 1));
        }
        if (ops.size() != rops.size()) { errors.add(m.where() + ": " + ops.size() + " operands given, target takes " + rops.size()); return; }
        m.astatic = !ops.contains("$this");
        Type[] ap = new Type[ops.size()]; int n = 0;
        for (int k = 0; k < ops.size(); k++) {
            String s = ops.get(k);
            if (s.matches("\\$\\d+")) { int i = Integer.parseInt(s.substring(1)); if (i >= ap.length || ap[i] != null) { errors.add(m.where() + ": bad operand " + s); return; } ap[i] = rops.get(k); n++; }
            else if (s.startsWith("@")) staticField(m, s);
        }
        for (int i = 0; i < n; i++) if (ap[i] == null) { errors.add(m.where() + ": operand $" + i + " missing"); return; }
        m.aparams.addAll(Arrays.asList(ap).subList(0, n));
        m.aret = ret;
        List<String> ident = new ArrayList<>();
        if (!m.astatic) ident.add("$this");
        for (int i = 0; i < n; i++) ident.add("$" + i);
        m.direct = ident.equals(ops);
        m.ops = ops;
        if (m.field) {                         // field read -> getter, field write -> setter
            m.getter = n == 0 && ret.getSort() != Type.VOID;
            boolean setter = n == 1 && ret.getSort() == Type.VOID;
            if (!m.getter && !setter) { errors.add(m.where() + ": a field maps to a getter ()T or a setter (T)V"); m.aret = null; }
        }
    }
    MInfo staticField(Member m, String s) {
        String f = s.substring(1); int dot = f.lastIndexOf('.');
        List<MInfo> c = find(f.substring(0, dot).replace('.', '/'), f.substring(dot + 1), null, true);
        if (c.isEmpty()) errors.add(m.where() + ": static field " + f + " not found");   // the class's own field first (Companion hides an inherited one)
        return c.isEmpty() ? null : c.get(0);
    }
    void index(Alias a, Member m) {
        Map<String, Member> map = !m.field ? a.methods : m.getter ? a.getters : a.setters;
        String key = m.field ? m.name : m.name.equals("<init>") ? m.name + Type.getMethodDescriptor(Type.VOID_TYPE, m.aparams.toArray(new Type[0])) : m.name + m.adesc();   // a constructor is called as (..)V, also when a static factory builds it
        Member o = map.put(key, m);
        if (m.tfield) a.setters.put(key, m);   // field -> field: writes too
        if (o != null && !(o.owner.equals(m.owner) && o.tname.equals(m.tname) && o.tdesc.equals(m.tdesc) && Objects.equals(o.ops, m.ops)))
            errors.add(m.where() + ": same alias member twice, with another target than " + o.where());
    }

    // ---------------------------------------------------------------- gen: compile-only declarations
    /** classes are rewritten in place: when the mapping or this tool changed, drop the compiled project classes
     *  (all but the skip list) so that kotlinc/javac compile them again against the new declarations */
    String dropStaleClasses() throws Exception {
        Path stamp = Paths.get(opt.get("--out") + ".stamp");
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        for (Path f : mappingFiles(opt.get("--mapping"))) md.update(Files.readAllBytes(f));
        md.update(Files.readAllBytes(Paths.get(opt.get("--tool"))));
        String h = HexFormat.of().formatHex(md.digest());
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(h)) {
            readSkipList();
            Path cd = Paths.get(opt.get("--classes"));
            int n = 0;
            if (Files.isDirectory(cd)) try (Stream<Path> s = Files.walk(cd)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".class") && !skip.contains(p.toAbsolutePath().normalize().toString())).toList()) { Files.delete(p); n++; }
            }
            Files.deleteIfExists(stamp);
            dropped = ", mapping/tool changed: " + n + " compiled project classes deleted";
        }
        return h;
    }
    String dropped = "";

    void gen(String h) throws Exception {
        Path out = Paths.get(opt.get("--out")), src = Paths.get(opt.get("--src")), stamp = Paths.get(opt.get("--out") + ".stamp");
        summary += dropped;
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        Map<String, StringBuilder> kt = new TreeMap<>();
        int nj = 0;
        for (Alias a : aliases.values()) {
            if (Files.exists(src.resolve(a.name + ".java")) || Files.exists(src.resolve(a.name + ".kt")))
                errors.add("alias " + a.name + " is also a project source file");
            String pkg = pkg(a.name), simple = a.name.substring(a.name.lastIndexOf('/') + 1);
            StringBuilder j = new StringBuilder("// generated by tools/Remap.java from the mapping: compile-only, never packaged\n");
            if (!pkg.isEmpty()) j.append("package ").append(pkg.replace('/', '.')).append(";\n");
            CInfo r = a.real == null ? null : cls(a.real);
            String kind = kind(a);
            boolean typealias = typealias(a);
            if (typealias) {   // for kotlinc: a typealias
                StringBuilder k = kt.computeIfAbsent(pkg, p -> new StringBuilder(
                        "// generated by tools/Remap.java: compile-only, deleted from the output by the rewrite step\n"
                                + (p.isEmpty() ? "" : "package " + kq(p.replace('/', '.')) + "\n")));
                // raw Java references do not match a typealias with type parameters (K2 2.2.21): star-project instead
                String tp = r.typeParams() == 0 ? "" : IntStream.range(0, r.typeParams()).mapToObj(i -> "*").collect(Collectors.joining(", ", "<", ">"));
                k.append("typealias ").append(kq(simple)).append(" = ").append(kq(a.real.replace('/', '.').replace('$', '.'))).append(tp).append('\n');
            }
            boolean itf = kind.equals("interface");
            j.append("public ").append(kind.equals("abstract") ? "abstract class " : itf ? "interface " : "class ").append(simple);
            if (kind.equals("interface")) j.append(" extends ").append(aliases.values().stream()   // raw where a class stub implements it (raw real supertypes)
                    .anyMatch(b -> b.real != null && kind(b).equals("class") && classStubImplements(b, a)) ? jt(a.real) : jtArgs(a.real));
            // the first name of a real interface (the type of the fields read through holders) extends its other
            // names that declare nothing, so such a field passes where those are declared
            if (itf && r.itf() && byReal.get(a.real).get(0) == a) j.append(byReal.get(a.real).stream().skip(1)
                    .filter(b -> kind(b).equals("interface") && b.members.isEmpty()).map(b -> ", " + jt(b.name)).collect(Collectors.joining()));
            else if (kind.equals("abstract") && r.itf()) j.append(" implements ").append(jtArgs(a.real));
            else if (kind.equals("abstract") || kind.equals("class")) j.append(" extends ").append(jtArgs(a.real));
            if ((kind.equals("abstract") || kind.equals("class")) && !r.itf()) {   // and the alias interfaces of its real supertypes
                String itfs = aliases.values().stream().filter(b -> b.real != null && (kind.equals("abstract") ? kind(b).equals("interface") && realSubtype(a.real, b.real) : classStubImplements(a, b)))
                        .map(b -> jt(b.name)).sorted().collect(Collectors.joining(", "));
                if (!itfs.isEmpty()) j.append(" implements ").append(itfs);
            }
            // several names of one final real class: the first is the root stub, the others extend it (a value of any
            // of them passes where the root is declared; see paramType and the generic returns)
            Alias root = kind.equals("standalone") && r != null && !r.itf() ? byReal.get(a.real).get(0) : null;
            if (root != null && root != a) j.append(" extends ").append(jt(root.name));
            // a final real class: the stub implements its real interfaces (List ..), their methods given bodies here
            List<String> realItfs = new ArrayList<>();
            if (kind.equals("standalone") && r != null && r.itf()) realItfs.add(a.real);
            else if (root == a && r.itfs() != null)
                for (String i : r.itfs()) if (cls(i) != null && (cls(i).access() & ACC_PUBLIC) != 0 && !i.startsWith("kotlin/jvm/internal/markers/")) realItfs.add(i);
            Map<String, String> sigs = new HashMap<>();
            boolean clash = false;
            for (String i : realItfs) for (MInfo im : interfaceMethods(i)) {
                String k = im.name() + im.desc().substring(0, im.desc().indexOf(')') + 1);
                if (!im.desc().equals(sigs.getOrDefault(k, im.desc()))) clash = true;   // Java can't implement both
                if (!javaId(im.name())) clash = true;   // nor a method with a mangled name (a value-class parameter)
                sigs.put(k, im.desc());
            }
            if (clash) realItfs.clear();
            // and the alias interfaces of those that add no abstract alias method (a value passes where a file declares them)
            // (their direct alias-named members get bodies here)
            List<Alias> aliasItfs = kind.equals("standalone") && r != null && !r.itf() ? aliases.values().stream()
                    .filter(b -> b.real != null && cls(b.real).typeParams() == 0 && kind(b).equals("interface") && realSubtype(a.real, b.real) && typealias(b)
                            && b.members.stream().allMatch(m -> m.field || m.tstatic || m.name.equals(m.tname) || m.direct && !m.astatic)
                            && realItfs.stream().anyMatch(i -> realSubtype(i, b.real)))
                    .sorted(Comparator.comparing(b -> jt(b.name))).toList() : List.of();
            if (!realItfs.isEmpty()) j.append(" implements ").append(Stream.concat(realItfs.stream().map(this::jt), aliasItfs.stream().map(b -> jt(b.name))).collect(Collectors.joining(", ")));
            j.append(" {\n");
            Set<String> aliasDone = new HashSet<>();
            if (!realItfs.isEmpty()) for (Alias b : aliasItfs) for (Member m : b.members)
                if (!m.field && !m.tstatic && !m.astatic && !m.name.equals(m.tname) && aliasDone.add(m.name + m.aparams)) j.append("  public ").append(itfSig(m, b)).append(" { throw null; }\n");
            Set<String> itfDone = new HashSet<>();
            for (String i : realItfs) for (MInfo im : interfaceMethods(i))
                if (itfDone.add(im.name() + im.desc())) j.append("  public ").append(jt(Type.getReturnType(im.desc()))).append(' ').append(im.name()).append('(')
                        .append(IntStream.range(0, Type.getArgumentTypes(im.desc()).length).mapToObj(k -> jt(Type.getArgumentTypes(im.desc())[k]) + " p" + k)
                                .collect(Collectors.joining(", "))).append(") { throw null; }\n");
            String ctorBody = " {}\n";
            if (root == a && a.members.stream().noneMatch(m -> m.name.equals("<init>") && m.aparams.isEmpty()))
                j.append("  protected ").append(simple).append("() {}\n");
            if (kind.equals("abstract") && !r.itf() || kind.equals("class")) {   // any accessible super constructor will do
                MInfo ctor = r.methods().stream().filter(m -> m.name().equals("<init>") && (m.access() & (ACC_PUBLIC | ACC_PROTECTED)) != 0 && (m.access() & ACC_SYNTHETIC) == 0).findFirst().orElseThrow();
                ctorBody = " { super(" + Arrays.stream(Type.getArgumentTypes(ctor.desc())).map(t -> "(" + jt(t) + ") " + zero(t))
                        .collect(Collectors.joining(", ")) + "); }\n";
                if (a.members.stream().noneMatch(m -> m.name.equals("<init>") && m.aparams.isEmpty()))
                    j.append("  protected ").append(simple).append("()").append(ctorBody);
            }
            Set<String> fieldsDone = new HashSet<>();
            Set<String> membersDone = new HashSet<>();   // the same member mapped in several files: declared once
            for (Member m : a.members) {
                if (m.aret == null) continue;
                if (!m.field && !membersDone.add(m.name + m.aparams)) continue;
                if (m.field) {
                    if (!fieldsDone.add(m.name)) continue;
                    Type t = m.getter ? m.aret : m.aparams.get(0);
                    String ty = m.getter ? jt(aliasFor(t, a)) : jt(paramType(t, a));
                    if (itf) j.append("  ").append(ty).append(' ').append(m.name).append(" = ").append(nonConst(t, ty)).append(";\n");
                    else j.append("  public ").append(m.astatic ? "static " : "").append(ty).append(' ').append(m.name).append(";\n");
                    continue;
                }
                boolean base = (kind.equals("abstract") || kind.equals("class")) && !r.itf() && !m.astatic && !m.name.equals("<init>");
                String params = IntStream.range(0, m.aparams.size()).mapToObj(i -> jt(base ? aliasFor(m.aparams.get(i), a) : paramType(m.aparams.get(i), a)) + " p" + i).collect(Collectors.joining(", "));
                String thr = m.exceptions == null || m.alias.unchecked ? "" : " throws " + Arrays.stream(m.exceptions).map(this::jt).collect(Collectors.joining(", "));
                if (m.name.equals("<init>")) { j.append("  public ").append(simple).append('(').append(params).append(')').append(thr).append(ctorBody); continue; }
                // a real type whose aliases all extend it is returned as <T extends Real> T: each caller's own alias
                // of it (several in one package, e.g. two names of ScopeUpdateScope) takes the result without a cast
                // (not where the stub's real supertype has the same method: a generic one would not override it)
                // nor on an abstract base class (SuspendLambda.b = create): the subclass's override with the alias return
                // type would get a javac bridge that the rewrite turns into a duplicate of it
                boolean anyAlias = !base && m.aret.getSort() == Type.OBJECT && byReal.containsKey(m.aret.getInternalName())
                        && paramType(m.aret, a).equals(m.aret) && (m.astatic || !m.name.equals(m.tname) || kind.equals("standalone"));
                // several names of a final real class: <T extends Root> T, as all of them extend the root stub
                Type pr = m.aret.getSort() == Type.OBJECT && byReal.containsKey(m.aret.getInternalName()) && !anyAlias ? paramType(m.aret, a) : null;
                boolean rootAlias = pr != null && !pr.equals(m.aret) && byReal.get(m.aret.getInternalName()).size() > 1;
                String sig = (anyAlias ? "<T extends " + jt(m.aret) + "> T" : rootAlias ? "<T extends " + jt(pr) + "> T" : jt(aliasFor(m.aret, a))) + " " + m.name + "(" + params + ")" + thr;
                if (itf && !m.astatic) {
                    j.append("  ").append(sig).append(";\n");
                    // let project classes implement the alias by its alias names: default the real abstract method
                    // (once: two alias names of one real method, e.g. isSkipping and skipping, share the default)
                    String dflt = "  default " + jt(m.aret) + ' ' + m.tname + '(' + params + ")" + thr + " { throw null; }\n";
                    if (m.direct && !m.tstatic && !m.tname.equals(m.name) && javaId(m.tname) && (accessOf(m) & ACC_ABSTRACT) != 0 && j.indexOf(dflt) < 0) j.append(dflt);
                } else j.append(itf ? "  static " : "  public ").append(m.astatic && !itf ? "static " : "").append(sig).append(" { throw null; }\n");
                // an overridable member of a base stub: one more declaration per other name of its parameters' real
                // types (a project subclass overrides it with whichever name its file uses)
                if (base) for (int i = 0; i < m.aparams.size(); i++) {
                    Type pt = m.aparams.get(i);
                    if (pt.getSort() != Type.OBJECT || !byReal.containsKey(pt.getInternalName())) continue;
                    String first = jt(aliasFor(pt, a));
                    for (Alias other : byReal.get(pt.getInternalName())) {
                        if (jt(other.name).equals(first) || kind(other).equals("standalone")) continue;
                        final int at = i;
                        String ps = IntStream.range(0, m.aparams.size()).mapToObj(k -> (k == at ? jt(other.name) : jt(aliasFor(m.aparams.get(k), a))) + " p" + k).collect(Collectors.joining(", "));
                        j.append("  public ").append(m.aret.equals(pt) ? jt(other.name) : jt(aliasFor(m.aret, a))).append(' ').append(m.name).append('(').append(ps).append(")").append(thr).append(" { throw null; }\n");
                    }
                }
                if (base && m.direct && !m.tname.equals(m.name) && javaId(m.tname) && (accessOf(m) & ACC_ABSTRACT) != 0) j.append("  public ").append(jt(m.aret)).append(' ')
                        .append(m.tname).append('(').append(params).append(")").append(thr).append(" { throw null; }\n");
            }
            j.append("}\n");
            Path f = out.resolve("java/" + a.name + ".java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, j);
            // kotlinc's copy: a <T extends X> T return as X (the same erasure), which Kotlin can put in an untyped val
            Path fk = out.resolve("java-kt/" + a.name + ".java");
            Files.createDirectories(fk.getParent());
            Files.writeString(fk, j.toString().replaceAll("<T extends ([\\w.]+)> T ", "$1 "));
            nj++;
        }
        for (Map.Entry<String, StringBuilder> e : kt.entrySet()) {
            Path f = out.resolve("kotlin/" + (e.getKey().isEmpty() ? "" : e.getKey() + "/") + "RemapAliases.kt");
            Files.createDirectories(f.getParent());
            Files.writeString(f, e.getValue());
        }
        for (String d : List.of("java", "java-kt", "kotlin")) Files.createDirectories(out.resolve(d));
        summary += ", " + nj + " Java stubs, " + kt.size() + " typealias files";
        if (errors.isEmpty()) Files.writeString(stamp, h);
    }
    /** an instance member's declaration as the interface stub of its alias b writes it (see the member loop) */
    String itfSig(Member m, Alias b) {
        String params = IntStream.range(0, m.aparams.size()).mapToObj(i -> jt(paramType(m.aparams.get(i), b)) + " p" + i).collect(Collectors.joining(", "));
        String thr = m.exceptions == null || m.alias.unchecked ? "" : " throws " + Arrays.stream(m.exceptions).map(this::jt).collect(Collectors.joining(", "));
        boolean anyAlias = m.aret.getSort() == Type.OBJECT && byReal.containsKey(m.aret.getInternalName()) && paramType(m.aret, b).equals(m.aret) && !m.name.equals(m.tname);
        Type pr = m.aret.getSort() == Type.OBJECT && byReal.containsKey(m.aret.getInternalName()) && !anyAlias ? paramType(m.aret, b) : null;
        boolean rootAlias = pr != null && !pr.equals(m.aret) && byReal.get(m.aret.getInternalName()).size() > 1;
        return (anyAlias ? "<T extends " + jt(m.aret) + "> T" : rootAlias ? "<T extends " + jt(pr) + "> T" : jt(aliasFor(m.aret, b))) + " " + m.name + "(" + params + ")" + thr;
    }
    /** interface: alias interface extends the real interface; abstract: abstract class implementing/extending it;
     *  class: class extending it; standalone: no relation (final real class, no accessible constructor, holder) */
    String kind(Alias a) {
        CInfo r = a.real == null ? null : cls(a.real);
        if (r == null) return "standalone";
        if (r.itf()) {
            if (a.members.stream().anyMatch(m -> m.name.equals("<init>"))) return "standalone";   // made by a factory: a class stub
            boolean mangledOverride = a.members.stream().anyMatch(m -> !m.field && !m.astatic && m.direct && !m.tstatic
                    && !m.tname.equals(m.name) && !javaId(m.tname) && (accessOf(m) & ACC_ABSTRACT) != 0);
            return mangledOverride ? "standalone" : a.hasInstanceFields() ? "abstract" : "interface";
        }
        boolean ctor = r.methods().stream().anyMatch(m -> m.name().equals("<init>") && (m.access() & (ACC_PUBLIC | ACC_PROTECTED)) != 0 && (m.access() & ACC_SYNTHETIC) == 0);   // javac calls no synthetic one (a sealed class's)
        if ((r.access() & ACC_FINAL) != 0 || !ctor) return "standalone";
        return (r.access() & ACC_ABSTRACT) != 0 ? "abstract" : "class";
    }
    /** a concrete class stub implements an alias interface of its real supertypes that adds no abstract alias method (not the function interfaces) */
    boolean classStubImplements(Alias c, Alias b) {
        return kind(b).equals("interface") && realSubtype(c.real, b.real) && typealias(b) && b.members.stream().allMatch(m -> m.field || m.tstatic || m.name.equals(m.tname));
    }
    /** kotlinc sees a class alias as a typealias of its real class (so real values pass where the alias is declared) */
    boolean typealias(Alias a) {   // not for Kotlin function interfaces: K2 rejects or crashes on those (seen)
        return a.real != null && !a.kotlinStub && cls(a.real).kotlinSeesIt() && !a.real.startsWith("kotlin/jvm/functions/Function") && !a.real.equals("kotlin/Function")
                && !a.real.startsWith("kotlin/coroutines/jvm/internal/")   // internal in Kotlin: a public typealias may not expose it
                && !optIn(a.real)
                && !(a.real.contains("$") && cls(a.real.substring(0, a.real.lastIndexOf('$'))).typeParams() > 0);   // inner class of a generic one: not raw
    }
    /** the class carries an opt-in marker (an annotation class marked @RequiresOptIn): kotlinc refuses its typealias */
    boolean optIn(String n) {
        cls(n);
        for (String d : anns.getOrDefault(n, List.of())) {
            String an = d.substring(1, d.length() - 1);
            cls(an);
            if (anns.getOrDefault(an, List.of()).contains("Lkotlin/RequiresOptIn;")) return true;
        }
        return false;
    }
    int accessOf(Member m) { List<MInfo> c = find(m.owner, m.tname, m.tdesc, false); return c.isEmpty() ? 0 : c.get(0).access(); }
    boolean realSubtype(String n, String sup) {   // n extends or implements sup (class path walk)
        if (n == null) return false;
        if (n.equals(sup)) return true;
        CInfo c = cls(n);
        if (c == null) return false;
        if (realSubtype(c.superName(), sup)) return true;
        for (String i : c.itfs() == null ? new String[0] : c.itfs()) if (realSubtype(i, sup)) return true;
        return false;
    }
    /** the abstract instance methods of an interface and its superinterfaces */
    List<MInfo> interfaceMethods(String i) {
        List<MInfo> out = new ArrayList<>();
        CInfo c = cls(i);
        if (c == null) return out;
        for (MInfo m : c.methods()) if ((m.access() & (ACC_ABSTRACT | ACC_STATIC)) == ACC_ABSTRACT) out.add(m);
        if (c.itfs() != null) for (String x : c.itfs()) out.addAll(interfaceMethods(x));
        return out;
    }
    boolean subtypeStub(Alias a) { String k = kind(a); return !k.equals("standalone"); }
    /** return/field types: the alias of the real type (the context alias itself, else one in its package, else the first) */
    Type aliasFor(Type t, Alias ctx) {
        if (t.getSort() == Type.ARRAY) return Type.getType("[".repeat(t.getDimensions()) + aliasFor(t.getElementType(), ctx).getDescriptor());
        if (t.getSort() != Type.OBJECT || !byReal.containsKey(t.getInternalName())) return t;
        List<Alias> as = byReal.get(t.getInternalName());
        if (t.getInternalName().equals(ctx.real)) return Type.getObjectType(ctx.name);
        return Type.getObjectType(as.stream().filter(x -> pkg(x.name).equals(pkg(ctx.name))).findFirst().orElse(as.get(0)).name);
    }
    /** parameter types: the real type (every alias that can be is a subtype of it), else the alias */
    Type paramType(Type t, Alias ctx) {
        Type e = t.getSort() == Type.ARRAY ? t.getElementType() : t;
        if (e.getSort() != Type.OBJECT || !byReal.containsKey(e.getInternalName())) return t;
        CInfo rc = cls(e.getInternalName());
        if (byReal.get(e.getInternalName()).stream().allMatch(this::subtypeStub) || rc != null && rc.itf()) return t;
        Alias root = byReal.get(e.getInternalName()).get(0);
        if (rc != null && !rc.itf() && kind(root).equals("standalone"))   // several names of a final class: the root takes them all
            return Type.getType("[".repeat(t.getSort() == Type.ARRAY ? t.getDimensions() : 0) + Type.getObjectType(root.name).getDescriptor());
        return aliasFor(t, ctx);
    }
    /** a real supertype with Object for each type parameter: stubs then agree on the shared generic supertypes */
    String jtArgs(String internal) {
        int n = cls(internal).typeParams();
        return jt(internal) + (n == 0 ? "" : IntStream.range(0, n).mapToObj(i -> "Object").collect(Collectors.joining(", ", "<", ">")));
    }
    String jt(String internal) { return internal.replace('/', '.').replace('$', '.'); }
    String jt(Type t) {
        return switch (t.getSort()) {
            case Type.ARRAY -> jt(t.getElementType()) + "[]".repeat(t.getDimensions());
            case Type.OBJECT -> jt(t.getInternalName());
            default -> t.getClassName();
        };
    }
    static String zero(Type t) { return t.getSort() == Type.BOOLEAN ? "false" : t.getSort() >= Type.ARRAY ? "null" : "0"; }
    static String nonConst(Type t, String ty) {  // an initializer that is not a compile-time constant (no inlining)
        return t.getSort() >= Type.ARRAY ? "null" : t.getSort() == Type.BOOLEAN ? "java.lang.Boolean.valueOf(false)"
                : "(" + ty + ") java.lang.Integer.valueOf(0).intValue()";
    }
    static boolean javaId(String s) { return javax.lang.model.SourceVersion.isName(s); }
    static String pkg(String n) { int i = n.lastIndexOf('/'); return i < 0 ? "" : n.substring(0, i); }
    static final Set<String> KT_KW = Set.of("as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
            "interface", "is", "null", "object", "package", "return", "super", "this", "throw", "true", "try", "typealias", "typeof",
            "val", "var", "when", "while");
    static String kq(String dotted) {
        return Arrays.stream(dotted.split("\\.")).map(s -> KT_KW.contains(s) ? "`" + s + "`" : s).collect(Collectors.joining("."));
    }

    // ---------------------------------------------------------------- rewrite: compiled classes
    final Remapper plain = new Remapper() {
        public String map(String n) { Alias a = aliases.get(n); return a == null || a.real == null ? n : a.real; }
    };
    Set<String> skip = new HashSet<>();
    Path classesDir;
    final Map<String, List<Alias>> superAliases = new HashMap<>();
    final Map<String, List<String>> headers = new HashMap<>();

    void rewrite() throws IOException {
        classesDir = Paths.get(opt.get("--classes"));
        readSkipList();
        Set<String> facades = aliases.values().stream().filter(this::typealias)
                .map(a -> (pkg(a.name).isEmpty() ? "" : pkg(a.name) + "/") + "RemapAliasesKt.class").collect(Collectors.toSet());
        List<Path> todo;
        try (Stream<Path> s = Files.walk(classesDir)) {
            todo = s.filter(p -> p.toString().endsWith(".class") && !skip.contains(p.toAbsolutePath().normalize().toString())).sorted().toList();
        }
        for (Path p : todo) {   // headers first: supertypes as compiled (before any class is rewritten)
            ClassReader cr = new ClassReader(Files.readAllBytes(p));
            List<String> sup = new ArrayList<>(Arrays.asList(cr.getInterfaces()));
            if (cr.getSuperName() != null) sup.add(cr.getSuperName());
            headers.put(cr.getClassName(), sup);
        }
        int seen = 0, deleted = 0;
        Map<Path, byte[]> done = new LinkedHashMap<>();
        List<Path> gone = new ArrayList<>();
        for (Path p : todo) {
            String rel = classesDir.relativize(p).toString().replace(File.separatorChar, '/');
            if (facades.contains(rel)) { gone.add(p); continue; }
            String name = rel.substring(0, rel.length() - 6);
            if (aliases.containsKey(name)) { errors.add("alias " + name + " is also a compiled project class"); continue; }
            seen++;
            byte[] nb = rewriteClass(Files.readAllBytes(p));
            if (nb != null) done.put(p, nb);
        }
        if (!errors.isEmpty()) return;   // leave the classes as compiled
        for (Map.Entry<Path, byte[]> e : done.entrySet()) Files.write(e.getKey(), e.getValue());
        for (Path p : gone) { Files.delete(p); deleted++; }
        int changed = done.size();
        for (String f : facades) {   // and the package folders they leave empty
            for (Path d = classesDir.resolve(f).getParent(); d != null && !d.equals(classesDir) && Files.isDirectory(d); d = d.getParent()) {
                try (Stream<Path> l = Files.list(d)) { if (l.findAny().isPresent()) break; }
                Files.delete(d);
            }
        }
        summary += ", " + seen + " project classes read, " + changed + " rewritten, " + deleted + " typealias facades deleted";
    }

    void readSkipList() throws IOException {  // class files that are not the project's (extracted AAR classes)
        Path sl = opt.containsKey("--skip-list") ? Paths.get(opt.get("--skip-list")) : null;
        if (sl != null && Files.exists(sl)) for (String l : Files.readAllLines(sl)) if (!l.isBlank()) skip.add(Paths.get(l.strip()).toAbsolutePath().normalize().toString());
    }

    byte[] rewriteClass(byte[] b) {
        ClassReader cr = new ClassReader(b);
        String me = cr.getClassName();
        boolean[] changed = {false};
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        Remapper types = new Remapper() {
            public String map(String n) {
                Alias a = aliases.get(n);
                if (a == null) return n;
                changed[0] = true;
                if (a.real == null) { errors.add(me + ": holder " + n + " used as a type"); return n; }
                return a.real;
            }
        };
        boolean meItf = (cr.getAccess() & ACC_INTERFACE) != 0;
        List<Alias> supers = aliasSupers(me);
        Map<Member, String> bridges = new LinkedHashMap<>();
        Map<Member, String> factories = new LinkedHashMap<>();   // constructor factories (see visitTypeInsn below)
        Map<Member, String> overrides = new LinkedHashMap<>();   // alias-named overrides whose real member takes the operands in another order
        Set<String> declared = new HashSet<>();
        ClassVisitor rw = new ClassVisitor(ASM9, new ClassRemapper(cw, types)) {
            public MethodVisitor visitMethod(int acc, String name, String desc, String sig, String[] ex) {
                if ((acc & ACC_STATIC) == 0 && !name.startsWith("<")) for (Alias a : supers) {   // overrides an alias member
                    Member m = a.methods.get(name + plain.mapMethodDesc(desc));
                    if (m == null || m.astatic) continue;
                    if (!m.direct && !m.tstatic && permutation(m)) { overrides.put(m, name + plain.mapMethodDesc(desc)); changed[0] = true; continue; }
                    if (!m.direct || m.tstatic) { errors.add(me + "." + name + desc + " overrides " + m.where() + ", which has operands"); continue; }
                    name = m.tname; desc = m.tdesc; sig = null; changed[0] = true;
                }
                String where = me + "." + name + desc;
                // a javac bridge that the alias types made (an override returning an alias of the real return type)
                // is the method itself once the types are real: keep one
                if (!declared.add(name + plain.mapMethodDesc(desc)) && (acc & ACC_BRIDGE) != 0) { changed[0] = true; return null; }
                return new MethodVisitor(ASM9, super.visitMethod(acc, name, desc, sig, ex)) {
                    // `new A(..)` of an alias whose constructor takes other operands: NEW and DUP are dropped and the
                    // constructor call becomes a static factory (remap$N) that builds the real object
                    final Deque<String> news = new ArrayDeque<>(); boolean dropDup;
                    public void visitTypeInsn(int op, String t) {
                        if (op == NEW && aliases.containsKey(t) && factoryCtor(aliases.get(t))) { news.push(t); dropDup = true; changed[0] = true; return; }
                        super.visitTypeInsn(op, t);
                    }
                    public void visitInsn(int op) {
                        if (dropDup) { dropDup = false; if (op == DUP) return; errors.add(where + ": new " + news.peek() + " is not followed by DUP"); }
                        super.visitInsn(op);
                    }
                    public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        Alias a = aliases.get(owner);
                        if (op == INVOKESPECIAL && n.equals("<init>") && !news.isEmpty() && news.peek().equals(owner)) {
                            news.pop();
                            Member m = a.methods.get(n + plain.mapMethodDesc(d));
                            if (m == null) { errors.add(where + ": " + owner + ".<init>" + d + " is not in the mapping"); return; }
                            if (m.tstatic) { emit(this, m, false); return; }   // a static factory method (a shim) builds it
                            String fn = factories.computeIfAbsent(m, k -> "remap$new" + factories.size());
                            super.visitMethodInsn(INVOKESTATIC, me, fn, factoryDesc(m), meItf);
                            return;
                        }
                        if (a == null && op != INVOKESTATIC && headers.containsKey(owner)) for (Alias s : aliasSupers(owner)) {
                            Member m = s.methods.get(n + plain.mapMethodDesc(d));   // a project class's override renamed above
                            if (m != null && m.direct && !m.astatic && !m.tstatic) { n = m.tname; d = m.tdesc; changed[0] = true; break; }
                        }
                        if (a == null) { super.visitMethodInsn(op, owner, n, d, itf); return; }
                        changed[0] = true;
                        Member m = a.methods.get(n + plain.mapMethodDesc(d));
                        if (m != null) { emit(this, m, op == INVOKESPECIAL); return; }
                        inherited(this, a, op, n, d, where);
                    }
                    public void visitFieldInsn(int op, String owner, String n, String d) {
                        Alias a = aliases.get(owner);
                        if (a == null) { super.visitFieldInsn(op, owner, n, d); return; }
                        changed[0] = true;
                        Member m = (op == GETFIELD || op == GETSTATIC ? a.getters : a.setters).get(n);
                        if (m == null) {
                            String rd = plain.mapDesc(d);
                            if (a.real == null || find(a.real, n, rd, true).isEmpty()) errors.add(where + ": no field " + owner + "." + n + " " + d + " in the mapping or in " + a.real);
                            super.visitFieldInsn(op, a.real == null ? owner : a.real, n, rd);
                        } else if (m.tfield) super.visitFieldInsn(op, m.owner, m.tname, m.tdesc);
                        else emit(this, m, false);
                    }
                    public void visitInvokeDynamicInsn(String n, String d, Handle h, Object... args) {
                        for (int i = 0; i < args.length; i++) if (args[i] instanceof Handle x && aliases.containsKey(x.getOwner())) {
                            Member m = aliases.get(x.getOwner()).methods.get(x.getName() + plain.mapMethodDesc(x.getDesc()));
                            if (m == null || !m.direct) errors.add(where + ": method handle to " + x.getOwner() + "." + x.getName() + " not mapped directly");
                            else args[i] = new Handle(m.tstatic ? H_INVOKESTATIC : m.titf ? H_INVOKEINTERFACE : H_INVOKEVIRTUAL, m.owner, m.tname, m.tdesc, m.titf);
                            changed[0] = true;
                        }
                        // a lambda made for an alias interface implements the real interface's method name
                        Alias sam = aliases.get(Type.getReturnType(d).getInternalName());
                        Member sm = sam == null || args.length == 0 || !(args[0] instanceof Type t) ? null : sam.methods.get(n + plain.mapMethodDesc(t.getDescriptor()));
                        if (sm != null && sm.direct) { n = sm.tname; changed[0] = true; }
                        super.visitInvokeDynamicInsn(n, d, h, args);
                    }
                    void emit(MethodVisitor mv, Member m, boolean special) {
                        if (m.direct) { invoke(mv, m, special); return; }
                        String bn = bridges.computeIfAbsent(m, k -> "remap$" + bridges.size());
                        mv.visitMethodInsn(INVOKESTATIC, me, bn, bridgeDesc(m), meItf);
                    }
                };
            }
            public void visitEnd() {
                for (Map.Entry<Member, String> e : bridges.entrySet()) bridge(cv, e.getKey(), e.getValue());
                for (Map.Entry<Member, String> e : factories.entrySet()) factory(cv, e.getKey(), e.getValue());
                for (Map.Entry<Member, String> e : overrides.entrySet()) overrideBridge(cv, e.getKey(), e.getValue());
                super.visitEnd();
            }
            /** the real member, overridden: passes its operands, reordered, to the project's alias-named method */
            void overrideBridge(ClassVisitor out, Member m, String aliasMethod) {
                String an = aliasMethod.substring(0, aliasMethod.indexOf('(')), ad = aliasMethod.substring(an.length());
                MethodVisitor mv = out.visitMethod(ACC_PUBLIC | ACC_SYNTHETIC, m.tname, m.tdesc, null, m.exceptions);
                mv.visitCode();
                Type[] rp = Type.getArgumentTypes(m.tdesc);
                int[] slot = new int[rp.length + 1];
                slot[0] = 1;
                for (int i = 0; i < rp.length; i++) slot[i + 1] = slot[i] + rp[i].getSize();
                mv.visitVarInsn(ALOAD, 0);
                for (int i = 0; i < m.aparams.size(); i++) {
                    int k = m.ops.indexOf("$" + i) - 1;   // the real parameter that alias parameter i takes
                    mv.visitVarInsn(rp[k].getOpcode(ILOAD), slot[k]);
                }
                mv.visitMethodInsn(meItf ? INVOKEINTERFACE : INVOKEVIRTUAL, me, an, ad, meItf);
                mv.visitInsn(Type.getReturnType(m.tdesc).getOpcode(IRETURN));
                mv.visitMaxs(0, 0);
                mv.visitEnd();
            }
            /** new Real(operands): the alias constructor's arguments, reordered or completed by constants */
            void factory(ClassVisitor out, Member m, String name) {
                MethodVisitor mv = out.visitMethod(ACC_PRIVATE | ACC_STATIC | ACC_SYNTHETIC, name, factoryDesc(m), null, null);
                mv.visitCode();
                mv.visitTypeInsn(NEW, m.owner);
                mv.visitInsn(DUP);
                Type[] bp = m.aparams.toArray(new Type[0]);
                int[] slot = new int[bp.length + 1];
                for (int i = 0; i < bp.length; i++) slot[i + 1] = slot[i] + bp[i].getSize();
                Type[] rops = Type.getArgumentTypes("(L" + m.owner + ";" + m.tdesc.substring(1));   // $this (the new object), then the arguments
                for (int k = 0; k < m.ops.size(); k++) {
                    String s = m.ops.get(k); Type t = rops[k];
                    if (s.equals("$this")) continue;   // on the stack already (NEW, DUP)
                    else if (s.matches("\\$\\d+")) { int i = Integer.parseInt(s.substring(1)); mv.visitVarInsn(bp[i].getOpcode(ILOAD), slot[i]); }
                    else if (s.startsWith("@")) { MInfo f = staticField(m, s); mv.visitFieldInsn(GETSTATIC, f.owner(), f.name(), f.desc()); }
                    else if (s.equals("null")) mv.visitInsn(ACONST_NULL);
                    else {
                        long v = s.equals("true") ? 1 : s.equals("false") ? 0 : Long.parseLong(s.replaceAll("[lL]$", ""));
                        switch (t.getSort()) {
                            case Type.LONG -> mv.visitLdcInsn(v);
                            case Type.FLOAT -> mv.visitLdcInsn((float) v);
                            case Type.DOUBLE -> mv.visitLdcInsn((double) v);
                            default -> mv.visitLdcInsn((int) v);
                        }
                    }
                }
                mv.visitMethodInsn(INVOKESPECIAL, m.owner, "<init>", m.tdesc, false);
                mv.visitInsn(ARETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
            }
            void bridge(ClassVisitor out, Member m, String name) {
                MethodVisitor mv = out.visitMethod(ACC_PRIVATE | ACC_STATIC | ACC_SYNTHETIC, name, bridgeDesc(m), null, null);
                mv.visitCode();
                Type[] bp = Type.getArgumentTypes(bridgeDesc(m));
                int[] slot = new int[bp.length + 1];
                for (int i = 0; i < bp.length; i++) slot[i + 1] = slot[i] + bp[i].getSize();
                List<Type> rops = new ArrayList<>();
                if (!m.tstatic) rops.add(Type.getObjectType(m.owner));
                rops.addAll(Arrays.asList(Type.getArgumentTypes(m.tdesc)));
                int base = m.astatic ? 0 : 1;
                for (int k = 0; k < m.ops.size(); k++) {
                    String s = m.ops.get(k); Type t = rops.get(k);
                    if (s.equals("$this")) mv.visitVarInsn(ALOAD, 0);
                    else if (s.matches("\\$\\d+")) { int i = base + Integer.parseInt(s.substring(1)); mv.visitVarInsn(bp[i].getOpcode(ILOAD), slot[i]); }
                    else if (s.startsWith("@")) { MInfo f = staticField(m, s); mv.visitFieldInsn(GETSTATIC, f.owner(), f.name(), f.desc()); }
                    else if (s.equals("null")) mv.visitInsn(ACONST_NULL);
                    else {
                        long v = s.equals("true") ? 1 : s.equals("false") ? 0 : Long.parseLong(s.replaceAll("[lL]$", ""));
                        switch (t.getSort()) {
                            case Type.LONG -> mv.visitLdcInsn(v);
                            case Type.FLOAT -> mv.visitLdcInsn((float) v);
                            case Type.DOUBLE -> mv.visitLdcInsn((double) v);
                            default -> mv.visitLdcInsn((int) v);
                        }
                    }
                }
                invoke(mv, m, false);
                mv.visitInsn(Type.getReturnType(bridgeDesc(m)).getOpcode(IRETURN));
                mv.visitMaxs(0, 0);
                mv.visitEnd();
            }
        };
        cr.accept(rw, 0);
        return changed[0] ? cw.toByteArray() : null;
    }

    /** operands that are `$this` then each alias argument once, in any order: an override can be bridged */
    static boolean permutation(Member m) {
        if (m.ops.isEmpty() || !m.ops.get(0).equals("$this")) return false;
        Set<String> want = new HashSet<>();
        for (int i = 0; i < m.aparams.size(); i++) want.add("$" + i);
        return m.ops.size() == want.size() + 1 && want.equals(new HashSet<>(m.ops.subList(1, m.ops.size())));
    }
    void invoke(MethodVisitor mv, Member m, boolean special) {
        int op = m.tstatic ? INVOKESTATIC : special ? INVOKESPECIAL : m.titf ? INVOKEINTERFACE : INVOKEVIRTUAL;
        mv.visitMethodInsn(op, m.owner, m.tname, m.tdesc, m.titf);
    }
    /** an alias whose constructor mapping takes other operands than its own arguments */
    boolean factoryCtor(Alias a) { return a.members.stream().anyMatch(m -> m.name.equals("<init>") && (!m.direct || m.tstatic)); }
    String factoryDesc(Member m) { return Type.getMethodDescriptor(Type.getObjectType(m.owner), m.aparams.toArray(new Type[0])); }
    String bridgeDesc(Member m) {
        List<Type> p = new ArrayList<>();
        if (!m.astatic) p.add(Type.getObjectType(m.alias.real != null ? m.alias.real : m.owner));
        p.addAll(m.aparams);
        Type ret = m.field && !m.getter ? Type.VOID_TYPE : m.aret;
        return Type.getMethodDescriptor(ret, p.toArray(new Type[0]));
    }
    /** a member not in the mapping, called through a class alias: it must exist in the real class (inherited or same name) */
    void inherited(MethodVisitor mv, Alias a, int op, String n, String d, String where) {
        String rd = plain.mapMethodDesc(d);
        // (the error stops the build; the call is dropped, not handed back to this visitor, which would see the alias again)
        if (a.real == null) { errors.add(where + ": " + a.name + "." + n + d + " is not in the mapping"); return; }
        if (find(a.real, n, rd, false).isEmpty()) errors.add(where + ": " + a.name + "." + n + d + " is not in the mapping and "
                + a.real + "." + n + rd + " does not exist");
        boolean itf = cls(a.real).itf();
        int nop = op == INVOKESTATIC || op == INVOKESPECIAL ? op : itf ? INVOKEINTERFACE : INVOKEVIRTUAL;
        mv.visitMethodInsn(nop, a.real, n, rd, itf);
    }
    /** the aliases among the supertypes of a project class, through other project classes */
    List<Alias> aliasSupers(String n) {
        List<Alias> done = superAliases.get(n);
        if (done != null) return done;
        List<Alias> out = new ArrayList<>();
        superAliases.put(n, out);
        for (String s : headers.getOrDefault(n, List.of())) { if (aliases.containsKey(s)) out.add(aliases.get(s)); else out.addAll(aliasSupers(s)); }
        return out;
    }
}
