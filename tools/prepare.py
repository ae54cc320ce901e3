#!/usr/bin/env python3
"""The Android half of the build, run by Maven at generate-sources: prepare.py MODE TARGET_DIR.

1. Unpacks each AAR that Maven copied to TARGET/aars: its classes.jar (and libs/*.jar) go into
   TARGET/classes, which is on the compile and test class path; its res/ is copied to
   TARGET/aar/NAME/res with the mends that Debian's aapt (v1) needs.
2. Runs aapt on src/main/res and the AARs' res: R for the manifest's package, for every package whose R
   the code uses and for every AAR's package (--extra-packages), compiled into TARGET/classes; the
   resource apk TARGET/resources.ap_ and the properties that point Robolectric at it.
3. Lays TARGET/src and TARGET/stubs, the sources of the build (hard links): src/main/java and stubs/ less
   tools/out-of-build.txt and, in MODE "listed", less tools/not-built.txt (stubs' files by "stubs/..."); in MODE "candidates" only the files that
   TARGET/candidates.txt names; in MODE "all" the whole tree.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_list(name):
    path = os.path.join(ROOT, 'tools', name)
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith('#')]


STUBS = os.path.join(ROOT, 'stubs')


def path_of(rel):
    """A file of the build by its name in the lists: under src/main/java, or stubs/..."""
    return os.path.join(ROOT, rel) if rel.startswith('stubs/') else os.path.join(JAVA, rel)


def source_files():
    out = []
    for top, prefix in ((JAVA, ''), (STUBS, 'stubs/')):
        for d, dirs, files in os.walk(top):
            dirs.sort()
            for f in sorted(files):
                if f.endswith(('.kt', '.java')):
                    out.append(prefix + os.path.relpath(os.path.join(d, f), top))
    prefixes = tuple(read_list('out-of-build.txt'))
    return [p for p in out if not p.startswith(prefixes)] if prefixes else out


def unpack_aars(target):
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    aars = os.path.join(target, 'aars')
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        base = os.path.join(target, 'aar', name[:-4])
        done = os.path.join(base, '.unpacked')
        if not os.path.exists(done):
            shutil.rmtree(base, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(base)
            jars = [os.path.join(base, 'classes.jar')]
            libs = os.path.join(base, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # the .kotlin_module files let Kotlin find a library's top-level functions
                            if (member.endswith('.class') and not member.endswith('module-info.class')) \
                                    or member.endswith('.kotlin_module'):
                                z.extract(member, classes)
            if os.path.isdir(os.path.join(base, 'res')):
                mend_res(os.path.join(base, 'res'))
            open(done, 'w').close()
        with open(os.path.join(base, 'AndroidManifest.xml'), encoding='utf-8') as f:
            m = re.search(r'package="([^"]+)"', f.read())
        if m:
            packages.append(m.group(1))
        res = os.path.join(base, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return packages, res_dirs


def mend_res(res):
    """What aapt v1 refuses in newer AAR res: a framework attr redeclared with a format inside a
    declare-styleable, @id/x that no @+id/x declares, <macro>, and the short <id name=".."/>."""
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            new = text
            if d.startswith('values'):
                new = re.sub(r'(<attr\s+[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', new)
                new = re.sub(r'(<attr\s+)format="[^"]*"\s+([^>]*name="android:[^"]+")', r'\1\2', new)
                new = re.sub(r'<macro\b[^>]*>.*?</macro>', '', new, flags=re.S)
                new = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', new)
            else:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)


def drop_framework_attrs(res_dirs, names):
    """Takes each android:NAME of names out of the AARs' res; true if anything changed."""
    changed = False
    alt = '|'.join(map(re.escape, names))
    for res in res_dirs:
        for base, _, files in os.walk(res):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                path = os.path.join(base, f)
                with open(path, encoding='utf-8') as fh:
                    text = fh.read()
                new = re.sub(r'\s*<attr\s+name="android:(?:%s)"[^>]*/>' % alt, '', text)
                new = re.sub(r'\s+android:(?:%s)="[^"]*"' % alt, '', new)
                if new != text:
                    with open(path, 'w', encoding='utf-8') as fh:
                        fh.write(new)
                    changed = True
    return changed


R_IMPORT = re.compile(r'^import\s+([\w.]+)\.R(?:\.\w+)?\s*;?\s*$', re.M)
R_QUALIFIED = re.compile(r'\b((?:[a-z_][\w]*\.)+)R\.(?:layout|id|string|drawable|color|dimen|style|styleable|'
                         r'attr|anim|array|raw|mipmap|xml|bool|integer|font|menu|animator|plurals)\b')
R_PLAIN = re.compile(r'(?<![\w.])R\.(?:layout|id|string|drawable|color|dimen|style|styleable|attr|anim|'
                     r'array|raw|mipmap|xml|bool|integer|font|menu|animator|plurals)\b')
PACKAGE = re.compile(r'^\s*package\s+([\w.]+)', re.M)
DECLARES_R = re.compile(r'^\s*(?:public\s+|internal\s+)?(?:final\s+)?(?:class|object)\s+R\b', re.M)


def r_packages(files):
    """Each package whose R the code uses, less those that declare an R of their own."""
    used, own = set(), set()
    for rel in files:
        try:
            with open(path_of(rel), encoding='utf-8', errors='replace') as f:
                text = f.read()
        except FileNotFoundError:  # deleted (a piece merged) since the walk
            continue
        m = PACKAGE.search(text)
        pkg = m.group(1) if m else ''
        if DECLARES_R.search(text):
            own.add(pkg)
        imports = R_IMPORT.findall(text)
        used.update(imports)
        for q in R_QUALIFIED.findall(text):
            used.add(q.rstrip('.'))
        if not imports and R_PLAIN.search(text) and pkg:
            used.add(pkg)
    return sorted(p for p in used - own if p and p != 'android' and not p.startswith('android.'))


def run_aapt(target, packages, res_dirs):
    with open(MANIFEST, encoding='utf-8') as f:
        main = re.search(r'package="([^"]+)"', f.read()).group(1)
    extra = sorted(set(packages) - {main})
    key = hashlib.sha256()
    key.update(':'.join(extra).encode())
    for d in [RES] + res_dirs + [MANIFEST]:
        for base, _, names in sorted(os.walk(d)) if os.path.isdir(d) else [(os.path.dirname(d), [], [os.path.basename(d)])]:
            for n in sorted(names):
                p = os.path.join(base, n)
                key.update(p.encode())
                try:
                    with open(p, 'rb') as fh:
                        key.update(fh.read())
                except OSError:
                    pass
    stamp = os.path.join(target, 'aapt.stamp')
    digest = key.hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == digest:
        return
    gen = os.path.join(target, 'generated-sources', 'r')
    # aapt reads a copy of src/main/res: a file that it refuses is left out of the copy, and aapt runs
    # again, so that the rest of the resources (and the code that uses only them) still build; the files
    # left out, and why, go to TARGET/res-left-out.txt
    res_copy = os.path.join(target, 'res')
    shutil.rmtree(res_copy, ignore_errors=True)
    if os.path.isdir(RES):
        shutil.copytree(RES, res_copy, copy_function=os.link)
    left_out = []
    for _ in range(200):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
               '-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--min-sdk-version', '21',
               '--target-sdk-version', '34', '-S', res_copy]
        for d in res_dirs:
            cmd += ['-S', d]
        assets = os.path.join(ROOT, 'src/main/assets')
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        if extra:
            cmd += ['--extra-packages', ':'.join(extra)]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode == 0:
            break
        bad = {}
        # an AAR built against a newer framework than Debian's framework-res names attrs it lacks: drop those
        unknown = set(re.findall(r'unable to find attribute android:(\w+)', r.stdout + r.stderr))
        unknown |= set(re.findall(r"No resource identifier found for attribute '(\w+)' in package 'android'",
                                  r.stdout + r.stderr))
        if unknown and drop_framework_attrs(res_dirs, unknown):
            continue
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^(%s/[^:]+):\d*:? ?(?:error|ERROR)' % re.escape(res_copy), line)
            if m and os.path.exists(m.group(1)):
                bad.setdefault(m.group(1), line)
            m = re.match(r'^res/([^:\s]+): Invalid file name', line)  # named relative to the copy
            if m and os.path.exists(os.path.join(res_copy, m.group(1))):
                bad.setdefault(os.path.join(res_copy, m.group(1)), res_copy + '/' + line[4:])
        if not bad:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit('aapt failed')
        for path, line in bad.items():
            os.remove(path)
            left_out.append(line.replace(res_copy, 'src/main/res'))
    else:
        sys.exit('aapt failed')
    with open(os.path.join(target, 'res-left-out.txt'), 'w') as f:
        f.write(''.join(l + '\n' for l in left_out))
    for line in left_out:
        print('aapt left out ' + line)
    sources = [os.path.join(b, n) for b, _, ns in os.walk(gen) for n in ns if n.endswith('.java')]
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes] + sources,
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('javac of R failed')
    tests = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tests, exist_ok=True)
    with open(os.path.join(tests, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % main)
    with open(stamp, 'w') as f:
        f.write(digest)


def lay_sources(mode, target, files):
    if mode == 'listed':
        listed = set(read_list('not-built.txt'))
        files = [p for p in files if p not in listed]
    elif mode == 'candidates':
        wanted = set(l.strip() for l in open(os.path.join(target, 'candidates.txt')) if l.strip())
        files = [p for p in files if p in wanted]
    out = os.path.join(target, 'src')
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(os.path.join(target, 'stubs'), ignore_errors=True)
    for rel in files:
        dst = os.path.join(target, rel) if rel.startswith('stubs/') else os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        try:
            os.link(path_of(rel), dst)
        except FileNotFoundError:  # deleted (a piece merged) since the walk
            pass
    os.makedirs(out, exist_ok=True)
    os.makedirs(os.path.join(target, 'stubs'), exist_ok=True)
    print('prepare: %d source files in %s' % (len(files), out))


def main():
    mode, target = sys.argv[1], sys.argv[2]
    files = source_files()
    packages, res_dirs = unpack_aars(target)
    run_aapt(target, packages + r_packages(files), res_dirs)
    lay_sources(mode, target, files)


if __name__ == '__main__':
    main()
