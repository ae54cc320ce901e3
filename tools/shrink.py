#!/usr/bin/env python3
"""Takes off tools/not-built.txt every file that compiles together with all it uses.

Starts from every file of src/main/java (less tools/out-of-build.txt) and compiles them in the profile
"shrink" (target-shrink/); drops each file with an error, and with it each file that names a top-level
class or function declared only in dropped files; compiles again, until the build passes. The files that
are left make the build: the list becomes every other file. A file of the first commit that was off the
list stays off it (the list only ever shrinks for them); a new file that doesn't compile yet goes on it.
Run it from anywhere: python3 tools/shrink.py (it takes the build lock, /tmp/build.lock).
"""
import fcntl, glob, os, shutil, sys, time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import compilelog as cl  # noqa: E402
import prepare  # noqa: E402


def main():
    lock = open('/tmp/build.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    files = prepare.source_files()
    listed = set(prepare.read_list('not-built.txt'))
    built_before = set(files) - listed
    index = cl.Index(files)
    keep = set(files)
    target = os.path.join(cl.ROOT, 'target-shrink')
    os.makedirs(target, exist_ok=True)
    for round_no in range(1, 60):
        with open(os.path.join(target, 'candidates.txt'), 'w') as f:
            f.write('\n'.join(sorted(keep)) + '\n')
        start = time.time()
        # classes of an earlier round would stand in for a file dropped since: the next compile
        # unpacks the AARs and makes R again into a clean folder
        shutil.rmtree(os.path.join(target, 'classes'), ignore_errors=True)
        for stamp in glob.glob(os.path.join(target, 'aar', '*', '.unpacked')) + [os.path.join(target, 'aapt.stamp')]:
            if os.path.exists(stamp):
                os.remove(stamp)
        ok, errors, out = cl.maven('shrink', os.path.join(target, 'compile.log'))
        shutil.copy(os.path.join(target, 'compile.log'), os.path.join(target, 'compile-%d.log' % round_no))
        bad = {rel for rel in errors if rel in keep}
        print('round %d: %d files, %d with errors (%.0f s)' % (round_no, len(keep), len(bad), time.time() - start),
              flush=True)
        if ok:
            break
        if 'aapt failed' in out or 'javac of R failed' in out:
            sys.exit('aapt failed on src/main/res: see target-shrink/compile.log')
        if not bad:
            others = sorted(errors)[:20]
            sys.exit('the build fails with no error in a candidate file (%s); see target-shrink/compile.log'
                     % (', '.join(others) or 'no file named'))
        keep -= bad
        keep, gone = index.closure(keep, bad)
        print('  and %d more that name what those declare' % (len(gone) - len(bad)), flush=True)
    else:
        sys.exit('no fixpoint')
    lost = sorted(built_before - keep)
    if lost:
        print('NOTE: %d files that were in the build no longer compile:' % len(lost))
        for rel in lost:
            print('  ' + rel)
    new_list = sorted(set(files) - keep)
    with open(os.path.join(cl.ROOT, 'tools', 'not-built.txt'), 'w') as f:
        f.write('\n'.join(new_list) + ('\n' if new_list else ''))
    print('in the build: %d files; on the list: %d (was %d)' % (len(keep), len(new_list), len(listed)))


if __name__ == '__main__':
    main()
