#!/usr/bin/env python3
"""Android steps that Gradle/AGP would do, for a plain Maven build (run by maven-antrun-plugin
at generate-sources; needs only python3, aapt and framework-res.apk):

 1. unpack every AAR (copied by maven-dependency-plugin to <build>/aar-files/{main,all}) to <build>/aars/<name>/;
 2. extract each AAR's classes.jar (and libs/*.jar) into <build>/classes (main AARs) or <build>/test-classes
    (test-only AARs), so that javac, kotlinc and surefire see them (Maven puts no AAR on a class path);
 3. copy the AARs' res/ to <build>/aar-res/<name>/ and fix what aapt v1 cannot read:
      <id name="x"/> (an aapt2-only form)      -> <item type="id" name="x"/>
      <attr format="..." name="android:X"/> (aapt v1: "Attribute android:X has already been defined")
                                               -> <attr name="android:X"/>
      <macro name="m">value</macro> + @macro/m (aapt2-only, in material 1.12) -> value written in place
      <dimen name="d">30%</dimen> (aapt v1: "Fraction types not allowed") -> <item type="dimen" format="fraction">
      "@id/x" in layouts etc. (aapt2 resolves forward references, aapt v1 does not) -> "@+id/x"
      files and values in -v30+ folders that need framework symbols newer than API 29
      (@android:color/system_*, android:lStar in material 1.12's color-v31) -> dropped (default folder stays)
      <attr name="android:X"/> in a declare-styleable where X is newer than framework-res.apk (API 29),
      e.g. android:lStar of androidx.core's ColorStateListItem -> removed here, put back in R.java in step 5;
 4. aapt package: app res first, then each AAR res as an overlay (--auto-add-overlay), -I framework-res.apk,
    giving R.java for the app package (final ids; res/values/public.xml pins are kept) and the resource apk
    (binary resources) that Robolectric loads;
 5. patch the generated R.java: insert the framework id of each removed android:X (read from the android-all
    jar with javap) into its styleable array at its sorted place, renumber the indices;
    then write one R.java per AAR package that has an R.txt, with the symbols of that R.txt and the app's
    ids (as AGP does); a symbol without a resource in the apk is written as 0 and listed in <build>/r-missing.txt.
    (--r-from-aapt: let aapt write a full R per package with --extra-packages instead; works, javac ~7 s slower)
 6. write <build>/test-classes/com/android/tools/test_config.properties, the file Robolectric 4.18.1 reads
    (keys android_merged_manifest, android_resource_apk, android_custom_package).
Steps 1-5 are skipped when the AAR list, src/main/res, assets, the manifest and this script are unchanged
since the last run (stamp file in <build>); library classes of an earlier run are removed before a new extraction.
"""
import argparse, hashlib, os, re, shutil, subprocess, sys, time, zipfile

p = argparse.ArgumentParser()
p.add_argument('--basedir', required=True)
p.add_argument('--build', required=True)
p.add_argument('--manifest', default='src/main/AndroidManifest.xml')
p.add_argument('--res', default='src/main/res')
p.add_argument('--assets', default='src/main/assets')
p.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
p.add_argument('--android-all', required=True, help='android-all jar, for the ids of framework attrs newer than framework-res.apk')
p.add_argument('--package', required=True)
p.add_argument('--r-from-aapt', action='store_true', help='library R classes from aapt --extra-packages (one full R per package) instead of from R.txt')
args = p.parse_args()

T0 = time.time()
B = os.path.join(args.basedir, args.build) if not os.path.isabs(args.build) else args.build
base = lambda x: x if os.path.isabs(x) else os.path.join(args.basedir, x)
MANIFEST, RES, ASSETS = base(args.manifest), base(args.res), base(args.assets)
AARS, AARRES, RGEN = os.path.join(B, 'aars'), os.path.join(B, 'aar-res'), os.path.join(B, 'generated-sources', 'r')
CLASSES, TCLASSES = os.path.join(B, 'classes'), os.path.join(B, 'test-classes')
APK = os.path.join(B, 'resources.ap_')


def log(*a):
    print('[android-prep]', *a, flush=True)


# ---- up to date? -------------------------------------------------------------------------------
main_aars = sorted(f for f in os.listdir(os.path.join(B, 'aar-files', 'main')) if f.endswith('.aar'))
all_aars = sorted(f for f in os.listdir(os.path.join(B, 'aar-files', 'all')) if f.endswith('.aar'))
test_only = [f for f in all_aars if f not in main_aars]
h = hashlib.sha256()
for f in main_aars:
    h.update(b'main ' + f.encode())
for f in all_aars:
    h.update(('all %s %d\n' % (f, os.path.getsize(os.path.join(B, 'aar-files', 'all', f)))).encode())
for top in (RES, ASSETS, MANIFEST, os.path.abspath(__file__), args.framework):
    for root, dirs, files in (os.walk(top) if os.path.isdir(top) else [(os.path.dirname(top), [], [os.path.basename(top)])]):
        dirs.sort()
        for fn in sorted(files):
            path = os.path.join(root, fn)
            if os.path.exists(path):
                st = os.stat(path)
                h.update(('%s %d %d\n' % (path, st.st_size, st.st_mtime_ns)).encode())
STAMP, EXTRACTED = os.path.join(B, 'android-prep.stamp'), os.path.join(B, 'android-prep.extracted')
up_to_date = (os.path.exists(STAMP) and open(STAMP).read() == h.hexdigest() and os.path.exists(APK)
              and os.path.isdir(RGEN) and os.path.exists(os.path.join(CLASSES, 'androidx')))


def write_test_config():
    cfg_dir = os.path.join(TCLASSES, 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\n' % MANIFEST)
        fh.write('android_resource_apk=%s\n' % APK)
        fh.write('android_custom_package=%s\n' % args.package)


if up_to_date:
    write_test_config()
    log('up to date (AARs, res, manifest unchanged): nothing done')
    sys.exit(0)
if os.path.exists(STAMP):
    os.remove(STAMP)

# ---- 1 + 2: unpack AARs, extract their classes ----------------------------------------------
if os.path.exists(EXTRACTED):  # the library classes of an earlier run go first (versions may have changed)
    for line in open(EXTRACTED):
        path = line.rstrip('\n')
        if path.endswith('.class') and os.path.isfile(path):
            os.remove(path)
shutil.rmtree(AARS, ignore_errors=True)
n_classes = 0
extracted = []
for f in all_aars:
    name = f[:-4]
    d = os.path.join(AARS, name)
    with zipfile.ZipFile(os.path.join(B, 'aar-files', 'all', f)) as z:
        z.extractall(d)
    dest = CLASSES if f in main_aars else TCLASSES
    jars = [os.path.join(d, 'classes.jar')] if os.path.exists(os.path.join(d, 'classes.jar')) else []
    libs = os.path.join(d, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        with zipfile.ZipFile(j) as z:
            members = [m for m in z.namelist() if not m.startswith('META-INF/MANIFEST.MF')]
            z.extractall(dest, members)
            extracted += [os.path.join(dest, m) for m in members if m.endswith('.class')]
            n_classes += sum(1 for m in members if m.endswith('.class'))
with open(EXTRACTED, 'w') as fh:
    fh.write('\n'.join(extracted) + '\n')
log(f'{len(main_aars)} main + {len(test_only)} test-only AARs unpacked, {n_classes} classes extracted')

# ---- 3: library resources, fixed for aapt v1 -------------------------------------------------
fw = set()  # 'attr/name', 'color/name', ... of framework-res.apk (API 29)
out = subprocess.run(['aapt', 'dump', 'resources', args.framework], capture_output=True, text=True).stdout
for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', out):
    fw.add(m.group(1))
if not fw:
    sys.exit('could not read the resource table of ' + args.framework)


def unknown_fw_refs(text):
    """framework symbols that text refers to and framework-res.apk lacks"""
    bad = set()
    for m in re.finditer(r'[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)', text):
        typ = m.group(1) or 'attr'
        if m.group(0).startswith('@') and not m.group(1):
            continue
        if f'{typ}/{m.group(2)}' not in fw:
            bad.add(f'{typ}/{m.group(2)}')
    for m in re.finditer(r'android:([A-Za-z0-9_]+)\s*=', text):  # XML attributes
        if f'attr/{m.group(1)}' not in fw and m.group(1) not in ('id',):
            bad.add(f'attr/{m.group(1)}')
    for m in re.finditer(r'<item\s+name="android:([A-Za-z0-9_]+)"', text):  # style items
        if f'attr/{m.group(1)}' not in fw:
            bad.add(f'attr/{m.group(1)}')
    return bad


def api_of(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


shutil.rmtree(AARRES, ignore_errors=True)
res_dirs, packages, stripped, dropped = [], [], [], []  # stripped: (styleable, attr)
macros = {}
for f in all_aars:
    name = f[:-4]
    d = os.path.join(AARS, name)
    man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', man).group(1)
    rtxt = os.path.join(d, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg != args.package:
        packages.append(pkg)
    src = os.path.join(d, 'res')
    if not os.path.isdir(src) or not any(files for _, _, files in os.walk(src)):
        continue
    dst = os.path.join(AARRES, name)
    shutil.copytree(src, dst)
    res_dirs.append(dst)
    for root, _, files in os.walk(dst):
        folder = os.path.basename(root)
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            path = os.path.join(root, fn)
            s = open(path, encoding='utf-8').read()
            if not folder.startswith('values'):
                # a file in a -v30+ folder that needs newer framework symbols: drop it (the default folder
                # keeps the resource for older platforms); aapt2-style forward @id/ -> @+id/
                if unknown_fw_refs(s):
                    if api_of(folder) >= 30:
                        os.remove(path)
                        dropped.append(f'{name}/{folder}/{fn}')
                        continue
                    sys.exit(f'{path}: needs framework symbols newer than {args.framework}: {sorted(unknown_fw_refs(s))}')
                s2 = re.sub(r'"@id/', '"@+id/', s)
                if s2 != s:
                    open(path, 'w', encoding='utf-8').write(s2)
                continue
            s2 = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s2 = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s2)
            s2 = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                        r'<item name="\1" type="dimen" format="fraction">\2</item>', s2)
            s2 = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s2)

            def macro(m):
                macros[m.group(1)] = m.group(2).strip()
                return ''
            s2 = re.sub(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', macro, s2, flags=re.S)

            def styleable(m):
                body = m.group(2)

                def attr(a):
                    if f'attr/{a.group(1)}' in fw:
                        return a.group(0)
                    stripped.append((m.group(1), a.group(1)))
                    return ''
                return m.group(0).replace(body, re.sub(r'<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>', attr, body))
            s2 = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, s2, flags=re.S)
            if api_of(folder) >= 30:
                # in a -v30+ values folder, drop the items and resources that need newer framework symbols
                def drop(m):
                    if unknown_fw_refs(m.group(0)):
                        dropped.append(f'{name}/{folder}: {m.group(0)[:80]}')
                        return ''
                    return m.group(0)
                s2 = re.sub(r'<item\b[^>]*>[^<]*</item>|<item\b[^>]*/>', drop, s2)
                s2 = re.sub(r'<(color|dimen|integer|bool|string|drawable|fraction)\b[^>]*>[^<]*</\1>', drop, s2)
            bad = unknown_fw_refs(re.sub(r'<declare-styleable.*?</declare-styleable>', '', s2, flags=re.S))
            if bad:
                sys.exit(f'{path}: needs framework symbols newer than {args.framework}: {sorted(bad)}')
            if s2 != s:
                open(path, 'w', encoding='utf-8').write(s2)
if macros:  # expand @macro/name everywhere (aapt2 does this at compile time)
    for d in res_dirs + [RES]:
        for root, _, files in os.walk(d):
            for fn in files:
                if fn.endswith('.xml'):
                    path = os.path.join(root, fn)
                    s = open(path, encoding='utf-8').read()
                    if '@macro/' in s:
                        if d == RES:
                            sys.exit('@macro/ in the app resources is not supported: ' + path)
                        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
                        open(path, 'w', encoding='utf-8').write(s)
    log(f'{len(macros)} <macro> definitions expanded')


def defined_resources(dirs):
    """type/name of every resource that the res folders define, in any configuration"""
    found = set()
    for d in dirs:
        for root, _, files in os.walk(d):
            folder = os.path.basename(root)
            typ = folder.split('-')[0]
            for fn in files:
                path = os.path.join(root, fn)
                if typ != 'values':
                    found.add(f'{typ}/{fn.split(".")[0]}')
                if not fn.endswith('.xml'):
                    continue
                s = open(path, encoding='utf-8').read()
                for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', s):
                    found.add('id/' + m.group(1))
                if typ == 'values':
                    for m in re.finditer(r'<(\w[\w-]*)(\s[^>]*)>', s):
                        tag, attrs = m.group(1), m.group(2)
                        nm, ty = re.search(r'\bname="([^"]+)"', attrs), re.search(r'\btype="([^"]+)"', attrs)
                        if not nm:
                            continue
                        n, t = nm.group(1), ty and ty.group(1)
                        if tag == 'item' and t:
                            found.add(f'{t}/{n}')
                        elif tag in ('string-array', 'integer-array', 'array'):
                            found.add(f'array/{n}')
                        elif tag == 'attr' and not n.startswith('android:'):
                            found.add(f'attr/{n}')
                        elif tag in ('color', 'dimen', 'integer', 'bool', 'string', 'drawable', 'fraction',
                                     'style', 'plurals', 'declare-styleable', 'eat-comment'):
                            found.add(f'{"styleable" if tag == "declare-styleable" else tag}/{n}')
    return found


# a resource dropped above may be referred to by others of -v30+ folders: drop those too, until none is left
while True:
    have = defined_resources(res_dirs + [RES])
    missing_ref = lambda text: [f'{t}/{n}' for t, n in re.findall(r'@(?!android:)(?!\+id/)([a-z]+)/([A-Za-z0-9_.]+)', text)
                                if f'{t}/{n}' not in have]
    more = 0
    for d in res_dirs:
        for root, _, files in os.walk(d):
            folder = os.path.basename(root)
            if api_of(folder) < 30:
                continue
            for fn in files:
                path = os.path.join(root, fn)
                if not fn.endswith('.xml'):
                    continue
                s = open(path, encoding='utf-8').read()
                if not folder.startswith('values'):
                    if missing_ref(s):
                        os.remove(path); more += 1
                        dropped.append(f'{os.path.basename(d)}/{folder}/{fn} (refers to dropped {missing_ref(s)[0]})')
                    continue

                def drop(m):
                    global more
                    if missing_ref(m.group(0)):
                        more += 1
                        dropped.append(f'{os.path.basename(d)}/{folder}: {m.group(0)[:80]}')
                        return ''
                    return m.group(0)
                s2 = re.sub(r'<item\b[^>]*>[^<]*</item>|<(color|dimen|integer|bool|string|drawable|fraction)\b[^>]*>[^<]*</\1>', drop, s)
                if s2 != s:
                    open(path, 'w', encoding='utf-8').write(s2)
    if not more:
        break

if dropped:
    log(f'{len(dropped)} resources of -v30+ folders dropped (they need framework symbols newer than API 29), e.g.:',
        '; '.join(dropped[:3]))
    with open(os.path.join(B, 'aar-res-dropped.txt'), 'w') as fh:
        fh.write('\n'.join(dropped) + '\n')
stripped = sorted(set(stripped))
if stripped:
    log('android attrs unknown to framework-res.apk, removed before aapt and put back into R:', stripped)

# ---- 4: aapt ----------------------------------------------------------------------------------
shutil.rmtree(RGEN, ignore_errors=True)
os.makedirs(RGEN)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', MANIFEST, '-I', args.framework, '-J', RGEN, '-F', APK, '-S', RES]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(ASSETS):
    cmd += ['-A', ASSETS]
if packages and args.r_from_aapt:
    cmd += ['--extra-packages', ':'.join(packages)]
with open(os.path.join(B, 'aapt-command.txt'), 'w') as fh:
    fh.write(' '.join(cmd) + '\n')
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('aapt failed (command in %s)' % os.path.join(B, 'aapt-command.txt'))
if r.stderr.strip():
    log('aapt said:', r.stderr.strip()[:2000])
log(f'aapt: app res + {len(res_dirs)} AAR res dirs, apk {os.path.getsize(APK)} bytes')

# ---- 5: put removed framework attrs back into the styleables of the generated R.java ---------------
if stripped:
    jp = subprocess.run(['javap', '-cp', args.android_all, '-constants', 'android.R$attr'], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'public static final int (\w+) = (-?\d+);', jp)}
    for root, _, files in os.walk(RGEN):
        for fn in files:
            if fn != 'R.java':
                continue
            path = os.path.join(root, fn)
            s = open(path, encoding='utf-8').read()
            for sty, attr in stripped:
                if attr not in ids:
                    sys.exit(f'no id for android:{attr} in {args.android_all}')
                m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(sty), s)
                if not m:
                    continue
                vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
                fields = {n: int(v) for n, v in re.findall(r'public static final int (%s_\w+) = (\d+);' % re.escape(sty), s)}
                new_vals = sorted(vals + [ids[attr]])
                remap = {i: new_vals.index(v) for i, v in enumerate(vals)}
                body = ',\n            '.join(', '.join('0x%08x' % v for v in new_vals[i:i + 4]) for i in range(0, len(new_vals), 4))
                s = s[:m.start()] + m.group(1) + '\n            ' + body + '\n        ' + m.group(3) + s[m.end():]
                for n, v in fields.items():
                    s = re.sub(r'(public static final int %s = )\d+;' % n, r'\g<1>%d;' % remap[v], s)
                s = s.replace('public static final int[] %s = {' % sty,
                              'public static final int %s_android_%s = %d;\n        public static final int[] %s = {'
                              % (sty, attr, new_vals.index(ids[attr]), sty), 1)
            open(path, 'w', encoding='utf-8').write(s)

# ---- 5b: an R class per library package, with the symbols of its R.txt and the app's final ids -----
# (what AGP does; much less for javac than one full R per package from aapt --extra-packages)
if not args.r_from_aapt and packages:
    app_r = open(os.path.join(RGEN, *args.package.split('.'), 'R.java'), encoding='utf-8').read()
    values = {}
    for cm in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
        typ, body = cm.group(1), cm.group(2)
        body = re.sub(r'/\*.*?\*/', '', body, flags=re.S)
        for fm in re.finditer(r'public static final int\[\] (\w+)\s*=\s*\{([^}]*)\};', body):
            values[(typ, fm.group(1))] = '{ ' + ', '.join(re.findall(r'0x[0-9a-fA-F]+|\d+', fm.group(2))) + ' }'
        for fm in re.finditer(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);', body):
            values[(typ, fm.group(1))] = fm.group(2)
    missing = []
    for f in all_aars:
        d = os.path.join(AARS, f[:-4])
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        if pkg == args.package:
            continue
        by_type = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(None, 3)
            if len(parts) < 3:
                continue
            kind, typ, name = parts[0], parts[1], parts[2]
            v = values.get((typ, name))
            if v is None:
                missing.append(f'{pkg}.R.{typ}.{name}')
                v = '{ }' if kind == 'int[]' else '0'
            by_type.setdefault(typ, {})[name] = (kind, v)
        out = [f'package {pkg};', '', '/** Generated by tools/android-prep.py from {} and the app ids. */'.format(f[:-4] + '/R.txt'),
               'public final class R {', '    private R() {}']
        for typ in sorted(by_type):
            out.append(f'    public static final class {typ} {{')
            out.append(f'        private {typ}() {{}}')
            for name, (kind, v) in sorted(by_type[typ].items()):
                out.append(f'        public static final {kind} {name} = {v};')
            out.append('    }')
        out.append('}')
        pdir = os.path.join(RGEN, *pkg.split('.'))
        os.makedirs(pdir, exist_ok=True)
        with open(os.path.join(pdir, 'R.java'), 'w', encoding='utf-8') as fh:
            fh.write('\n'.join(out) + '\n')
    if missing:
        log(f'{len(missing)} R.txt symbols have no resource in the apk (written as 0), e.g.:', ', '.join(missing[:5]))
        with open(os.path.join(B, 'r-missing.txt'), 'w') as fh:
            fh.write('\n'.join(missing) + '\n')
log(f'R classes: {args.package} + {len(packages)} library packages')

# ---- 6: Robolectric's build-system properties ------------------------------------------------
write_test_config()
with open(STAMP, 'w') as fh:
    fh.write(h.hexdigest())
log('wrote %s in %.1fs' % (os.path.join(TCLASSES, 'com', 'android', 'tools', 'test_config.properties'), time.time() - T0))
