"""Unpacks each AAR in target/aar-files: classes.jar and libs/*.jar into target/classes, and the
AAR's res/, AndroidManifest.xml and R.txt into target/aars/<name>/ for the sdk module's aapt step."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
classes, aars = os.path.join(target, 'classes'), os.path.join(target, 'aars')
shutil.rmtree(aars, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    base = name[:-len('.aar')]
    with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as aar:
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.endswith('/') and member != 'META-INF/MANIFEST.MF':
                            jar.extract(member, classes)
            elif entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
                aar.extract(entry, os.path.join(aars, base))
