#!/usr/bin/env python3
"""Flatten AndroidX (and other Gradle-published) dependencies for a plain Maven build.

Why: Maven 3 cannot consume AndroidX POMs as they are:
  * exact ranges like [1.1.0,1.1.0] from different paths disagree -> "Could not resolve version conflict";
  * KMP POMs name AAR-only artifacts without <type>aar</type> (e.g. savedstate:jar:1.2.1) -> "Could not find artifact";
  * Maven picks the *nearest* version, Gradle the *highest*; libraries compiled against newer siblings then
    fail at run time with NoSuchMethodError.
What it does: resolves the closure itself with Gradle's rule (highest version of each group:artifact wins),
reading POMs from the local repository and fetching missing ones with `mvn dependency:get` (the ordinary
Maven client), replaces Kotlin-multiplatform root modules by their -android / -jvm variant, takes the
artifact type from the POM's <packaging>, and writes one flat <dependency> per artifact (exclusions *:*)
between the markers <!-- FLAT-MAIN-BEGIN/END --> and <!-- FLAT-TEST-BEGIN/END --> of the pom.

Usage: tools/flatten-deps.py pom.xml tools/deps.txt
deps.txt lines:  main|test|force  group:artifact:version,  align group:version   (# comments allowed)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
# groups whose POMs we walk ourselves; anything else is emitted as a leaf and Maven resolves its tree
WALK = ('androidx.', 'com.google.android.', 'com.android.billingclient', 'io.coil-kt', 'com.google.accompanist', 'com.squareup.', 'com.google.firebase', 'org.jetbrains.kotlinx', 'com.google.guava:listenablefuture', 'org.jspecify',
        'org.jetbrains:annotations', 'org.jetbrains.kotlin:kotlin-stdlib')
# Kotlin >= 1.8: stdlib-jdk7/-jdk8 are empty shells, stdlib-common is metadata only -> drop them,
# and pin kotlin-stdlib to the project's Kotlin version (Gradle does this via module metadata)
DROP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'),
        ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8'), ('org.jetbrains.kotlin', 'kotlin-test-common'),
        ('org.jetbrains.kotlin', 'kotlin-test-annotations-common')}
FORCE = {}  # (g,a) -> version, filled from deps.txt 'force' lines
ALIGN = {}  # group -> version: every artifact of the group at this version (like Gradle's Compose constraints)


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((2, int(p)))
        else:
            m = re.match(r'(alpha|beta|rc)(\d*)$', p)
            out.append((0, {'alpha': 0, 'beta': 1, 'rc': 2}[m.group(1)] * 1000 + int(m.group(2) or 0)) if m else (1, 0))
    out.append((1, 0))  # release sorts above its pre-releases
    return out


def walkable(g, a):
    key = g + ':' + a
    return any(key.startswith(w) if ':' in w else g.startswith(w) for w in WALK)


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch_poms(gavs):
    """Download missing POMs with the ordinary Maven client, one batch per call."""
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    with tempfile.TemporaryDirectory() as d:
        deps = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
            f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
            for g, a, v in gavs)
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>'
            f'<dependencies>{deps}</dependencies></project>')
        p = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                            'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve',
                            '-Dmaven.repo.local=' + REPO], capture_output=True, text=True)
        if p.returncode != 0:
            # fall back to one by one so that one missing POM does not hide the others
            for g, a, v in gavs:
                if not os.path.exists(pom_path(g, a, v)):
                    subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                                    f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false',
                                    '-Dmaven.repo.local=' + REPO], capture_output=True, text=True)


_pom_cache = {}


def read_pom(g, a, v):
    """Returns (packaging, [(g, a, v, scope, optional)])"""
    k = (g, a, v)
    if k in _pom_cache:
        return _pom_cache[k]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        fetch_poms([k])
    if not os.path.exists(path):
        raise SystemExit(f'POM not found: {g}:{a}:{v}')
    root = ET.parse(path).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    managed = {}
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    if dm is not None:
        for d in dm.findall(NS + 'dependency'):
            managed[(t(d, 'groupId'), t(d, 'artifactId'))] = t(d, 'version')
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) or sub(managed.get((dg, da), ''))
            scope = t(d, 'scope') or 'compile'
            opt = t(d, 'optional') == 'true'
            if scope in ('test', 'provided', 'system') or opt:
                continue
            m = re.match(r'^[\[(]([^,\])]*)(?:,([^\])]*))?[\])]$', dv)
            if m:  # range -> its named version (AndroidX uses exact ranges [x] / [x,x])
                dv = m.group(2) or m.group(1)
            deps.append((dg, da, dv, scope))
    res = (t(root, 'packaging') or 'jar', deps)
    _pom_cache[k] = res
    return res


def variant_of(g, a, v, deps):
    """KMP root module -> its platform artifact (-android AAR or -jvm jar), else None."""
    for dg, da, dv, _ in deps:
        if dg == g and da in (a + '-android', a + '-jvm') and dv == v:
            return da
    return None


def resolve(roots):
    """roots: list of (g, a, v). Gradle rule: highest requested version of each g:a wins."""
    selected = {}
    for g, a, v in roots:
        selected[(g, a)] = max(selected.get((g, a), v), v, key=vkey)
    for (g, a), v in FORCE.items():
        selected[(g, a)] = v
    while True:
        changed = False
        seen, order, stack = set(), [], [(g, a) for g, a, _ in roots]
        # prefetch POMs of the current frontier in batches
        while stack:
            frontier = [(g, a, selected[(g, a)]) for g, a in stack if (g, a) not in seen and walkable(g, a)]
            fetch_poms(frontier)
            nxt = []
            for g, a in stack:
                if (g, a) in seen:
                    continue
                seen.add((g, a)); order.append((g, a))
                if not walkable(g, a):
                    continue
                _, deps = read_pom(g, a, selected[(g, a)])
                for dg, da, dv, _ in deps:
                    if (dg, da) in DROP or not dv:
                        continue
                    if (dg, da) in FORCE:
                        dv = FORCE[(dg, da)]
                    elif dg in ALIGN and vkey(ALIGN[dg]) > vkey(dv):
                        dv = ALIGN[dg]
                    cur = selected.get((dg, da))
                    if cur is None or vkey(dv) > vkey(cur):
                        selected[(dg, da)] = dv
                        if cur is not None and (dg, da) in seen:
                            changed = True  # a visited node got a newer version: walk again
                    nxt.append((dg, da))
            stack = nxt
        if not changed:
            return order, selected


def main():
    pom, spec = sys.argv[1], sys.argv[2]
    main_roots, test_roots = [], []
    for line in open(spec):
        line = line.split('#')[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        if kind == 'align':
            ALIGN[coord.split(':')[0]] = coord.split(':')[1]
            continue
        g, a, v = coord.split(':')
        if kind == 'force':
            FORCE[(g, a)] = v
        else:
            (main_roots if kind == 'main' else test_roots).append((g, a, v))
    order_all, sel = resolve(main_roots + test_roots)
    # main = reachable from main roots under the joint selection
    main_set = set()
    stack = [(g, a) for g, a, _ in main_roots]
    while stack:
        k = stack.pop()
        if k in main_set:
            continue
        main_set.add(k)
        if walkable(*k):
            for dg, da, dv, _ in read_pom(k[0], k[1], sel[k])[1]:
                if (dg, da) not in DROP and dv:
                    stack.append((dg, da))

    def entries(keys):
        out = []
        for g, a in sorted(keys):
            v = sel[(g, a)]
            if walkable(g, a):
                packaging, deps = read_pom(g, a, v)
                if variant_of(g, a, v, deps):
                    continue  # KMP root: its -android/-jvm variant is in the list
                typ = 'aar' if packaging == 'aar' else 'jar'
                excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
            else:
                typ, excl = 'jar', ''
            tt = '' if typ == 'jar' else '<type>aar</type>'
            out.append((g, a, v, tt, excl))
        return out

    def block(items, scope):
        sc = '' if scope == 'compile' else f'<scope>{scope}</scope>'
        return '\n'.join(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}{sc}{excl}</dependency>'
                         for g, a, v, tt, excl in items)

    txt = open(pom).read()
    # artifacts the pom declares by hand (outside the generated blocks) are left to it
    outside = re.sub(r'<!-- FLAT-(MAIN|TEST)-BEGIN.*?<!-- FLAT-\1-END -->', '', txt, flags=re.S)
    outside = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', outside, flags=re.S)
    declared = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', outside))
    main_items = [e for e in entries(main_set) if (e[0], e[1]) not in declared]
    test_items = [e for e in entries(set(order_all) - main_set) if (e[0], e[1]) not in declared]
    # the Kotlin standard library follows the kotlin.version property
    main_items = [(g, a, '${kotlin.version}' if (g, a) == ('org.jetbrains.kotlin', 'kotlin-stdlib') else v, tt, ex)
                  for g, a, v, tt, ex in main_items]
    txt = re.sub(r'(<!-- FLAT-MAIN-BEGIN[^>]*-->).*?(\s*<!-- FLAT-MAIN-END -->)',
                 lambda m: m.group(1) + '\n' + block(main_items, 'compile') + m.group(2), txt, flags=re.S)
    txt = re.sub(r'(<!-- FLAT-TEST-BEGIN[^>]*-->).*?(\s*<!-- FLAT-TEST-END -->)',
                 lambda m: m.group(1) + '\n' + block(test_items, 'test') + m.group(2), txt, flags=re.S)
    open(pom, 'w').write(txt)
    print(f'{len(main_items)} main + {len(test_items)} test artifacts written to {pom}')


if __name__ == '__main__':
    main()
