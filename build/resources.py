"""Builds the SDK's resources with Debian's aapt (1): src/main/res and the AARs' res into
target/resources.ap_, com.netflix.nfgsdk.R into target/generated-sources/r, an R class for each AAR
package (its own symbols, with the ids aapt gave them), and Robolectric's test_config.properties.

Debian's framework-res.apk is Android 10 and aapt 1 predates some resource syntax, so the AARs'
res folders are copied with these rewrites: folders for API 30+ and the framework attributes that
Android 10 lacks are left out, <macro>s are inlined, <id> becomes <item type="id">, a format on an
android: attr in a declare-styleable is dropped, percent dimens become fractions, and a layout's
forward "@id/" becomes "@+id/"."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

root, aars, target = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
out_res = os.path.join(target, 'aar-res')
r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(out_res, ignore_errors=True)
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)

dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r'android:attr/(\w+)', dump))

def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])

def unknown_android_attr(name):
    return name.startswith('android:') and name[len('android:'):] not in framework_attrs

def rewrite(text, macros, is_layout):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:\w+")', r'<attr \1', text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: '' if m.group(1) not in framework_attrs else m.group(0), text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                  lambda m: '' if m.group(1) not in framework_attrs else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: '' if m.group(1) not in framework_attrs else m.group(0), text)
    if is_layout:
        text = text.replace('"@id/', '"@+id/')
    return text

packages = {}  # package -> list of R.txt paths
res_dirs = []
for name in sorted(os.listdir(aars)):
    base = os.path.join(aars, name)
    manifest = os.path.join(base, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        continue
    package = ET.parse(manifest).getroot().get('package')
    rtxt = os.path.join(base, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt):
        packages.setdefault(package, []).append(rtxt)
    res = os.path.join(base, 'res')
    if not os.path.isdir(res):
        continue
    macros = {}
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if f.endswith('.xml') and folder.startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, folder, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    dest = os.path.join(out_res, name)
    for folder in os.listdir(res):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(
                    rewrite(text, macros, folder.startswith('layout')))
            else:
                shutil.copy(src, os.path.join(dest, folder, f))
    if os.path.isdir(dest):
        res_dirs.append(dest)

symbols_dir = os.path.join(target, 'r-symbols')
os.makedirs(symbols_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
       '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', symbols_dir,
       '-S', os.path.join(root, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode:
    sys.exit('aapt failed:\n' + result.stderr[-20000:])

ids = {}
for line in open(os.path.join(symbols_dir, 'R.txt')):
    kind, rtype, rname, value = line.rstrip('\n').split(' ', 3)
    ids[(rtype, rname)] = (kind, value)
for package, rtxts in packages.items():
    by_type = {}
    for rtxt in rtxts:
        for line in open(rtxt):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) != 4:
                continue
            key = (parts[1], parts[2])
            # A styleable index of a framework attribute Android 10 lacks (android_lStar) reads the
            # library's own attribute of that name (lStar), which the library reads when the other is unset.
            m = re.fullmatch(r'(\w+)_android_(\w+)', parts[2])
            if key not in ids and parts[1] == 'styleable' and m:
                key = ('styleable', m.group(1) + '_' + m.group(2))
            if key in ids:
                by_type.setdefault(parts[1], {})[parts[2]] = ids[key]
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype, entries in sorted(by_type.items()):
        lines.append('  public static final class %s {' % rtype)
        for rname, (kind, value) in sorted(entries.items()):
            value = 'new int[] ' + value if kind == 'int[]' else value
            lines.append('    public static %s %s = %s;' % (kind, rname, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(r_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, 'R.java'), 'w').write('\n'.join(lines) + '\n')

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_custom_package=com.netflix.nfgsdk\n')
