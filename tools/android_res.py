#!/usr/bin/env python3
"""Unpack AARs, make their res/ digestible for aapt v1, run aapt, put AAR classes on the class path.
usage: android_res.py <basedir> <aapt -I platform jar/apk>"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, platform = sys.argv[1], sys.argv[2]
t = os.path.join(base, 'target')
aars, gen, ids_res = f'{t}/aars', f'{t}/generated-sources/aapt', f'{t}/aapt-ids-res'
app_res, manifest = f'{base}/src/main/res', f'{base}/src/main/AndroidManifest.xml'
for d in (aars, gen, ids_res): shutil.rmtree(d, ignore_errors=True); os.makedirs(d)

# 1. unpack every AAR; its classes.jar and libs/*.jar go into target/classes (on every class path)
res_dirs, pkgs = [], []
for aar in sorted(glob.glob(f'{t}/aar-files/*.aar')):
    d = os.path.join(aars, os.path.basename(aar)[:-4])
    zipfile.ZipFile(aar).extractall(d)
    for jar in glob.glob(f'{d}/classes.jar') + glob.glob(f'{d}/libs/*.jar'):
        with zipfile.ZipFile(jar) as z:
            z.extractall(f'{t}/classes', [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST')])
    if os.path.isdir(f'{d}/res') and os.listdir(f'{d}/res'): res_dirs.append(f'{d}/res')
    if os.path.exists(f'{d}/R.txt') and os.path.getsize(f'{d}/R.txt'):
        pkgs.append(re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1))

# 2. rewrite aapt2-only syntax that aapt v1 rejects
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
macros = {n: v.strip() for f in glob.glob(f'{aars}/*/res/values*/*.xml')
          for n, v in macro_re.findall(open(f, encoding='utf-8').read())}
def expand(s, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), s) if depth < 10 else s
def dedupe(m):  # repeated <attr name="x"/> inside one declare-styleable
    seen = set()
    def one(a):
        if a.group(1) in seen: return ''
        seen.add(a.group(1)); return a.group(0)
    return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
ids = set()
for f in glob.glob(f'{aars}/*/res/**/*.xml', recursive=True) + glob.glob(f'{app_res}/**/*.xml', recursive=True):
    s = o = open(f, encoding='utf-8').read()
    ids.update(re.findall(r'@\+id/([\w.]+)', s))
    if f.startswith(app_res): continue
    s = expand(macro_re.sub('', s))                                                     # <macro> (material >= 1.8)
    s = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)  # <id name=..>
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)  # format on android: attrs
    s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
    if s != o: open(f, 'w', encoding='utf-8').write(s)
# aapt v1 cannot reference @id/x before some file creates it with @+id/x: declare them all as values
os.makedirs(f'{ids_res}/values')
with open(f'{ids_res}/values/aapt1_ids.xml', 'w') as o:
    o.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

# 2b. keep the ids of the committed R.java: pin each entry that names a defined resource (attr excluded)
defined = {'id': {i: i for i in ids}}
def define(t, n): defined.setdefault(t, {})[n.replace('.', '_')] = n
for f in glob.glob(f'{app_res}/*/*'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    if folder != 'values': define(folder, os.path.basename(f).split('.')[0]); continue
    for tag, typ, name in re.findall(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', open(f, encoding='utf-8').read()):
        rt = typ or {'string-array': 'array', 'integer-array': 'array', 'item': None}.get(tag, tag)
        if rt and rt not in ('attr', 'declare-styleable', 'public'): define(rt, name)
committed = open(f'{base}/src/main/java/com/apps/mydairy/R.java').read()
with open(f'{ids_res}/values/public.xml', 'w') as o:
    o.write('<resources>\n')
    for typ, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', committed, re.S):
        if typ in ("attr", "styleable"): continue
        for n, v in re.findall(r'int (\w+) = (\d+);', body):
            if n in defined.get(typ, {}): o.write(f'  <public type="{typ}" name="{defined[typ][n]}" id="{int(v):#010x}"/>\n')
    o.write('</resources>\n')

# 3. one aapt call: app res first (wins), then ids, then every library res as overlay
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', platform, '-S', app_res, '-S', ids_res]
for r in res_dirs: cmd += ['-S', r]
cmd += ['--extra-packages', ':'.join(pkgs), '-J', gen, '-F', f'{t}/resources.ap_']
open(f'{t}/aapt-command.txt', 'w').write(' '.join(cmd) + '\n')
subprocess.run(cmd, check=True)

# 4. an app that commits its own R.java keeps it: drop the generated one for the app package
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
rel = app_pkg.replace('.', '/') + '/R.java'
if os.path.exists(f'{base}/src/main/java/{rel}'): os.remove(f'{gen}/{rel}')

# 5. tell Robolectric (binary resources) where the resources and the manifest are
os.makedirs(f'{t}/test-classes/com/android/tools', exist_ok=True)
with open(f'{t}/test-classes/com/android/tools/test_config.properties', 'w') as o:
    o.write(f'android_merged_manifest={os.path.abspath(manifest)}\n'
            f'android_resource_apk={os.path.abspath(t)}/resources.ap_\n'
            f'android_custom_package={app_pkg}\n')
