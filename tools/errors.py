#!/usr/bin/env python3
"""Compiles the whole tree, list or not, and writes each file's errors under its part:
target/errors/PART.txt (parts as ../shared/parts/parts.txt splits src/main/java).

Kotlin's errors come from the profile "all" (target-all/). While Kotlin fails, javac never runs there, so
the Java files are compiled on their own too, with the class path of the build: an error that only says a
class or package of a Kotlin file of the tree is missing is left out (it goes once Kotlin compiles).
Run it as: flock /tmp/build.lock python3 tools/errors.py
"""
import os, re, subprocess, sys, time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import compilelog as cl  # noqa: E402
import prepare  # noqa: E402

JAVAC_LINE = re.compile(r'^(/\S+\.java):(\d+): error: (.*)$')
SYMBOL = re.compile(r'^\s+symbol:\s+(?:class|interface|variable|static)\s+(\w+)')
MISSING_PACKAGE = re.compile(r'package ([\w.]+) does not exist')


def class_path(target):
    out = os.path.join(target, 'classpath.txt')
    subprocess.run(['mvn', '-B', '-q', '-Pall', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   cwd=cl.ROOT, check=True, stdout=subprocess.DEVNULL)
    with open(out) as f:
        return f.read().strip() + os.pathsep + os.path.join(target, 'classes')


def java_errors(target, files, index):
    kotlin_names, kotlin_packages = set(), set()
    for rel in files:
        if rel.endswith('.kt'):
            kotlin_names |= index.declares[rel]
            pkg = index.package[rel]
            while pkg:
                kotlin_packages.add(pkg)
                pkg = pkg.rpartition('.')[0]
    java = [prepare.path_of(rel) for rel in files if rel.endswith('.java')]
    argfile = os.path.join(target, 'javac-files.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(java) + '\n')
    out_dir = os.path.join(target, 'javac-out')
    os.makedirs(out_dir, exist_ok=True)
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                        '-Xmaxerrs', '1000000', '-cp', class_path(target), '-d', out_dir, '@' + argfile],
                       capture_output=True, text=True)
    errors = {}
    lines = r.stderr.splitlines()
    for i, line in enumerate(lines):
        m = JAVAC_LINE.match(line)
        if not m:
            continue
        msg = m.group(3)
        symbol = None
        for follow in lines[i + 1:i + 5]:
            s = SYMBOL.match(follow)
            if s:
                symbol = s.group(1)
                break
        p = MISSING_PACKAGE.search(msg)
        if (symbol and symbol in kotlin_names) or (p and p.group(1) in kotlin_packages):
            continue
        rel = cl.rel_of(m.group(1), os.path.join(target, 'src')) or os.path.relpath(m.group(1), cl.ROOT)
        errors.setdefault(rel, []).append((int(m.group(2)), 0, msg + (' [symbol %s]' % symbol if symbol else '')))
    return errors


def waited_since():
    """When the caller began to wait for the build lock (the start of the flock process that runs us)."""
    try:
        return os.stat('/proc/%d' % os.getppid()).st_mtime
    except OSError:
        return time.time()


def main():
    target = os.path.join(cl.ROOT, 'target-all')
    os.makedirs(target, exist_ok=True)
    out_dir = os.path.join(cl.ROOT, 'target', 'errors')
    stamp = os.path.join(out_dir, '.started')
    if os.path.exists(stamp) and os.path.getmtime(stamp) > waited_since():
        print('target/errors/ is fresh: a whole-tree compile that started after you began to wait wrote it')
        return
    os.makedirs(out_dir, exist_ok=True)
    started = time.time()
    files = prepare.source_files()
    ok, errors, log = cl.maven('all', os.path.join(target, 'compile.log'))
    if 'aapt failed' in log or 'javac of R failed' in log:
        msg = [l for l in log.splitlines() if 'error' in l and not l.startswith('[')][:200]
        for part, _ in cl.load_parts():
            with open(os.path.join(out_dir, part + '.txt'), 'w') as f:
                f.write('# aapt failed on src/main/res, so nothing was compiled; mend these first:\n')
                f.write('\n'.join(msg) + '\n')
        sys.exit('aapt failed: see target/errors/PART.txt')
    if not ok and not errors:
        sys.exit('the whole-tree compile failed before compiling; see target-all/compile.log')
    if not any(rel.endswith('.java') for rel in errors):
        index = cl.Index(files)
        for rel, errs in java_errors(target, files, index).items():
            errors.setdefault(rel, []).extend(errs)
    parts = cl.load_parts()
    listed = set(prepare.read_list('not-built.txt'))
    by_part = {}
    for rel in files:
        by_part.setdefault(cl.part_of(rel, parts), []).append(rel)
    for rel in errors:
        if rel not in files:
            by_part.setdefault(cl.part_of(rel, parts), []).append(rel)
    left_out_path = os.path.join(target, 'res-left-out.txt')
    left_out = open(left_out_path).read() if os.path.exists(left_out_path) else ''
    for part, rels in sorted(by_part.items()):
        with_errors = [r for r in sorted(set(rels)) if r in errors]
        clean_listed = [r for r in sorted(rels) if r in listed and r not in errors]
        with open(os.path.join(out_dir, part + '.txt'), 'w') as f:
            f.write('# part %s: %d files, %d with errors, %d listed without errors of their own\n'
                    % (part, len(rels), len(with_errors), len(clean_listed)))
            if left_out:
                f.write('# aapt refused these res files, so they were left out (mend your own):\n'
                        + ''.join('#   ' + l + '\n' for l in left_out.splitlines()))
            for rel in with_errors:
                f.write('\n%s\n' % rel)
                for line, col, msg in sorted(errors[rel]):
                    f.write('  %d:%d %s\n' % (line, col, msg))
            if clean_listed:
                f.write('\n# listed, no errors of their own (they leave the list once all they use compiles):\n')
                f.write(''.join('  %s\n' % r for r in clean_listed))
        print('%-8s %5d files, %5d with errors' % (part, len(rels), len(with_errors)))
    with open(stamp, 'w'):
        pass
    os.utime(stamp, (started, started))


if __name__ == '__main__':
    main()
