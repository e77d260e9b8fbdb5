#!/usr/bin/env python3
"""Android build step run by Maven (exec-maven-plugin, phase generate-sources).

1. unzip every target/aar-files/*.aar into target/aar/<name>/; put its classes.jar + libs/*.jar content into
   target/classes (so javac, kotlinc and surefire see them: Maven puts no AAR on a class path);
2. copy each AAR's res/ to target/aar-res/<name>/ with the few fixes aapt v1 (API-29 framework) needs;
3. aapt package: app res + all library res -> target/resources.ap_, app R.java + R.txt;
4. write R.java for every library package from its own R.txt, with the ids of the app's R.txt (like AGP);
5. write target/test-classes/com/android/tools/test_config.properties for Robolectric.
6. pin the ids of the first commit's R files (app R.java and the library copies) in target/res-pinned/values/public.xml;
0. link the compiled sources into target/app-src: src/main/java less the pom's exclude list and the hand copies of R.
usage: android-prep.py <basedir> <app-package> <excludes (glob patterns, one a line, relative to src/main/java)> [<build dir>]
"""
import fnmatch
import os, re, shutil, subprocess, sys, time, zipfile

base, app_pkg = sys.argv[1], sys.argv[2]
T = sys.argv[4] if len(sys.argv) > 4 else os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
t0 = time.time()

# ---- 0. sources -------------------------------------------------------------------------------------
JAVA = os.path.join(base, 'src/main/java')
R_COPIES = ['at/calbedor/connect/R.java', 'at/calbedor/shared/R.java', 'androidx/navigation/common/R.java',
            'androidx/recyclerview/R.java', 'com/ralvolin/composecalendar/R.java']
excludes = [x.strip() for x in (sys.argv[3] if len(sys.argv) > 3 else '').splitlines() if x.strip()] + R_COPIES
app_src = os.path.join(T, 'app-src')
if os.path.exists(app_src): shutil.rmtree(app_src)
n_in, n_out = 0, 0
for dp, dn, fn in os.walk(JAVA):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), JAVA)
        if any(fnmatch.fnmatch(rel, x) for x in excludes): n_out += 1; continue
        os.makedirs(os.path.join(app_src, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(dp, f), os.path.join(app_src, rel)); n_in += 1
print(f'android-prep: {n_in} source files in the build, {n_out} left out')

# ---- 1. unpack AARs -------------------------------------------------------------------------------
classes = os.path.join(T, 'classes')
os.makedirs(classes, exist_ok=True)
libs = []  # (name, package, resdir-or-None, rtxt-or-None)
for f in sorted(os.listdir(os.path.join(T, 'aar-files'))):   # no resource is defined by two of these libraries
    if not f.endswith('.aar'): continue
    name = f[:-4]
    d = os.path.join(T, 'aar', name)
    with zipfile.ZipFile(os.path.join(T, 'aar-files', f)) as z:
        z.extractall(d)
    for j in ['classes.jar'] + ['libs/' + x for x in (os.listdir(os.path.join(d, 'libs')) if os.path.isdir(os.path.join(d, 'libs')) else [])]:
        jp = os.path.join(d, j)
        if os.path.exists(jp) and j.endswith('.jar'):
            with zipfile.ZipFile(jp) as z:
                for n in z.namelist():
                    if n.startswith('META-INF/') and n.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')): continue
                    if not n.endswith('/'): z.extract(n, classes)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
    res = os.path.join(d, 'res')
    rtxt = os.path.join(d, 'R.txt')
    libs.append((name, m.group(1), res if os.path.isdir(res) and os.listdir(res) else None,
                 rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None))
t1 = time.time()

# ---- 2. copy library res with fixes -------------------------------------------------------------------
# aapt v1 with the API-29 framework: attributes newer than API 29 are unknown -> drop them from the XML;
# the library R.styleable arrays of step 4 still hold them (framework ids taken from the AAR's R.txt).
NEW_ANDROID_ATTRS = set()  # filled while fixing, reported
def fix_values(txt):
    def drop(m):
        NEW_ANDROID_ATTRS.add(m.group(1)); return ''
    txt = re.sub(r'<attr name="android:([a-zA-Z]+)"\s*/>', lambda m: drop(m) if m.group(1) in UNKNOWN else m.group(0), txt)
    txt = re.sub(r'<item name="android:([a-zA-Z]+)"[^>]*>[^<]*</item>', lambda m: drop(m) if m.group(1) in UNKNOWN else m.group(0), txt)
    txt = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', txt)  # re-declared framework attr
    txt = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', txt)
    txt = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', txt)
    txt = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', txt)          # aapt2 shorthand
    txt = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, txt, flags=re.S)
    return txt
def dedupe_styleable(m):   # aapt2 allows the same attr twice in one declare-styleable, aapt v1 does not
    seen = set()
    def one(a):
        n = re.match(r'<attr name="([^"]+)"', a.group(0)).group(1)
        if n in seen: return ''
        seen.add(n); return a.group(0)
    body = re.sub(r'<attr name="[^"]+"[^>]*/>|<attr name="[^"]+"[^>]*>.*?</attr>', one, m.group(2), flags=re.S)
    return m.group(1) + body + m.group(3)
def fix_xml(txt):
    txt = txt.replace('"@id/', '"@+id/')   # aapt v1 rejects a reference to an id that is declared further down
    return re.sub(r'\s+android:([a-zA-Z]+)="[^"]*"', lambda m: '' if m.group(1) in UNKNOWN else m.group(0), txt)

# attribute names the API-29 framework lacks (found by running aapt; extend when aapt says "No resource found ... attr 'android:X'")
UNKNOWN = {'lStar'}
res_dirs = []
SKIPPED = set()
MACROS = {}
def inline_macros(txt):
    for _ in range(5):
        txt = re.sub(r'@macro/([\w.]+)', lambda m: MACROS[m.group(1)], txt)
    return re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', txt, flags=re.S)
for name, pkg, res, rtxt in libs:
    if not res: continue
    out = os.path.join(T, 'aar-res', name)
    if os.path.exists(out): shutil.rmtree(out)
    MACROS.clear()   # aapt2 <macro name="m">body</macro>, used as @macro/m: inline the body (material >= 1.9)
    for dp, dn, fn in os.walk(res):
        for fname in fn:
            if fname.endswith('.xml') and os.path.basename(dp).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(dp, fname), encoding='utf-8').read(), re.S):
                    MACROS[m.group(1)] = m.group(2).strip()
    for dp, dn, fn in os.walk(res):
        rel = os.path.relpath(dp, res)
        v = re.search(r'-v(\d+)(-|$)', rel)
        if v and int(v.group(1)) > 29:   # configs newer than the API-29 framework aapt links against: skipped
            SKIPPED.add(rel); continue
        od = os.path.join(out, rel)
        os.makedirs(od, exist_ok=True)
        for fname in fn:
            src = os.path.join(dp, fname)
            if fname.endswith('.xml'):
                txt = open(src, encoding='utf-8').read()
                if MACROS: txt = inline_macros(txt)
                txt = fix_values(txt) if rel.startswith('values') else fix_xml(txt)
                open(os.path.join(od, fname), 'w', encoding='utf-8').write(txt)
            else:
                shutil.copyfile(src, os.path.join(od, fname))
    res_dirs.append(out)
t2 = time.time()

# ---- 2b. pinned ids: every id of the first commit's R files keeps its value ---------------------------------
defined = set()
for d in [os.path.join(base, 'src/main/res')] + res_dirs:
    for dp, dn, fn in os.walk(d):
        folder = os.path.basename(dp).split('-')[0]
        for f in fn:
            if folder == 'values':
                txt = open(os.path.join(dp, f), encoding='utf-8').read()
                for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|bool|integer|attr|style|array|plurals|item)\b([^>]*?)name="([^"]+)"', txt):
                    tm = re.search(r'type="(\w+)"', m.group(2))
                    t = tm.group(1) if tm else {'string-array': 'array', 'integer-array': 'array'}.get(m.group(1), m.group(1))
                    defined.add((t, m.group(3)))
            else:
                defined.add((folder, f.split('.')[0]))
pub, ids, skipped = [], [], []
for rf in ['at/calbedor/connect/R.java', 'androidx/navigation/common/R.java', 'androidx/recyclerview/R.java']:
    typ = None
    for line in open(os.path.join(JAVA, rf)):
        m = re.search(r'static final class (\w+)', line)
        if m: typ = m.group(1); continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if not m or typ == 'styleable': continue
        if typ == 'attr': continue   # aapt v1 must put attr at type 0x01 ("First type is not attr!"), so the library copies' attr ids (0x7f04...) cannot hold
        name, val = m.group(1), int(m.group(2), 0)
        if typ == 'navigation': typ = 'xml'   # aapt v1 has no navigation type: the graphs go in as xml, R.navigation is added below
        if typ == 'id': ids.append(f'    <item type="id" name="{name}" />')
        elif (typ, name) not in defined and ('navigation', name) not in defined: skipped.append(f'{typ}/{name}'); continue
        pub.append(f'    <public type="{typ}" name="{name}" id="0x{val:08x}" />')
pinned = os.path.join(T, 'res-pinned', 'values')
if os.path.exists(os.path.dirname(pinned)): shutil.rmtree(os.path.dirname(pinned))
os.makedirs(pinned)
nav = os.path.join(base, 'src/main/res/navigation')
graphs = sorted(f[:-4] for f in os.listdir(nav)) if os.path.isdir(nav) else []
if graphs:
    os.makedirs(os.path.join(T, 'res-pinned', 'xml'))
    for g in graphs: shutil.copyfile(os.path.join(nav, g + '.xml'), os.path.join(T, 'res-pinned', 'xml', g + '.xml'))
head = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
open(os.path.join(pinned, 'public.xml'), 'w').write(head + '\n'.join(pub) + '\n</resources>\n')
open(os.path.join(pinned, 'ids.xml'), 'w').write(head + '\n'.join(sorted(set(ids))) + '\n</resources>\n')
if skipped: print(f'android-prep: {len(skipped)} pinned resources not defined yet: {skipped[:20]} ...')

# ---- 3. aapt ---------------------------------------------------------------------------------------------
gen = os.path.join(T, 'generated-sources', 'r')
if os.path.exists(gen): shutil.rmtree(gen)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_'), '-J', gen, '--output-text-symbols', T,
       '-S', os.path.join(base, 'src/main/res'), '-S', os.path.join(T, 'res-pinned')]
if os.path.isdir(nav):   # aapt v1 does not know res/navigation: package the main res without it (the graphs went to res-pinned/xml)
    main_res = os.path.join(T, 'res-main')
    if os.path.exists(main_res): shutil.rmtree(main_res)
    shutil.copytree(os.path.join(base, 'src/main/res'), main_res, ignore=lambda d, names: ['navigation'] if d == os.path.join(base, 'src/main/res') else [])
    cmd[cmd.index(os.path.join(base, 'src/main/res'))] = main_res
for r in res_dirs: cmd += ['-S', r]
if os.path.isdir(os.path.join(base, 'src/main/assets')): cmd += ['-A', os.path.join(base, 'src/main/assets')]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode != 0:
    sys.stderr.write(p.stderr[-20000:]); sys.exit('aapt failed')
if graphs:
    rj = os.path.join(gen, *app_pkg.split('.'), 'R.java')
    ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', open(rj).read().split('public static final class xml {')[1].split('}')[0]))
    cls = '    public static final class navigation {\n' + ''.join(f'        public static final int {g}={ids[g]};\n' for g in graphs) + '    }\n'
    src_r = open(rj).read()
    open(rj, 'w').write(src_r[:src_r.rindex('}')] + cls + '}\n')
t3 = time.time()

# ---- 4. library R classes ------------------------------------------------------------------------------
table = {}     # (type, name) -> value string   from app R.txt
for line in open(os.path.join(T, 'R.txt')):
    parts = line.split(' ', 3)
    table[(parts[1], parts[2])] = parts[3].strip()
done = {app_pkg}
def ints(s): return [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', s)]
for name, pkg, res, rtxt in libs:
    if not rtxt or pkg in done: continue
    done.add(pkg)
    by_type, styl = {}, None
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4: continue
        kind, typ, fname, val = parts[0], parts[1], parts[2], parts[3].strip()
        if typ == 'styleable':
            # recompute every styleable: attr ids from the app table (framework ids kept as in the AAR), sorted
            if kind == 'int[]':
                styl = [fname, ints(val), []]; by_type.setdefault(typ, []).append(styl)
            else:
                attr = fname[len(styl[0]) + 1:]
                orig = styl[1][int(val)]
                if attr.startswith('android_') or orig >> 24 == 1: v = orig
                else: v = int(table.get(('attr', attr), '0'), 16)
                styl[2].append((attr, v))
            continue
        by_type.setdefault(typ, []).append(('int', fname, table.get((typ, fname), '0')))
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as w:
        w.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, items in by_type.items():
            w.write(f'  public static final class {typ} {{\n')
            for it in items:
                if typ != 'styleable':
                    w.write(f'    public static final int {it[1]} = {it[2]};\n'); continue
                sname, _, attrs = it
                vals = sorted(set(v for _, v in attrs if v))
                w.write(f'    public static final int[] {sname} = {{ ' + ', '.join('0x%08x' % v for v in vals) + ' };\n')
                for attr, v in attrs:
                    w.write(f'    public static final int {sname}_{attr} = {vals.index(v) if v else -1};\n')
            w.write('  }\n')
        w.write('}\n')
t4 = time.time()

# ---- 5. Robolectric config -------------------------------------------------------------------------------
tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as w:
    w.write(f'android_merged_manifest={os.path.join(base, "src/main/AndroidManifest.xml")}\n')
    w.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n')
    w.write(f'android_custom_package={app_pkg}\n')
print(f'android-prep: {len(libs)} AARs, {len(res_dirs)} res dirs, dropped android attrs {sorted(NEW_ANDROID_ATTRS)}, skipped dirs {sorted(SKIPPED)}; '
      f'unpack {t1-t0:.1f}s fix {t2-t1:.1f}s aapt {t3-t2:.1f}s R {t4-t3:.1f}s')
