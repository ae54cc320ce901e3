"""Shared by tools/shrink.py and tools/errors.py: the source index, the parts, Maven runs and their errors."""
import fnmatch, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import prepare  # noqa: E402

# kotlin-maven-plugin: "[ERROR] /abs/path/File.kt: (12, 5) message"
KOTLIN_ERROR = re.compile(r'^\[ERROR\] (/\S+\.(?:kt|java)): \((\d+), (\d+)\) (.*)$')
# maven-compiler-plugin: "[ERROR] /abs/path/File.java:[12,5] message"
JAVAC_ERROR = re.compile(r'^\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)$')


def rel_of(path, src_dir):
    path = os.path.normpath(path)
    stubs = os.path.join(os.path.dirname(src_dir), 'stubs')
    for base, prefix in ((src_dir, ''), (JAVA, ''), (stubs, 'stubs/'), (prepare.STUBS, 'stubs/')):
        if path.startswith(base + os.sep):
            return prefix + os.path.relpath(path, base)
    return None


def maven(profile, log_path):
    """Runs mvn compile in a profile; returns (ok, {rel: [(line, col, message)]}, output)."""
    cmd = ['mvn', '-B', '-P' + profile, 'compile']
    with open(log_path, 'w') as log:
        r = subprocess.run(cmd, cwd=ROOT, stdout=log, stderr=subprocess.STDOUT)
    with open(log_path, encoding='utf-8', errors='replace') as f:
        out = f.read()
    src_dir = os.path.join(ROOT, 'target-' + profile, 'src')
    errors = {}
    seen = set()
    for line in out.splitlines():
        m = KOTLIN_ERROR.match(line) or JAVAC_ERROR.match(line)
        if not m:
            continue
        rel = rel_of(m.group(1), src_dir)
        if rel is None:
            rel = os.path.relpath(m.group(1), ROOT)  # stubs/ or generated files
        key = (rel, m.group(2), m.group(3), m.group(4))
        if key in seen:
            continue
        seen.add(key)
        errors.setdefault(rel, []).append((int(m.group(2)), int(m.group(3)), m.group(4)))
    return r.returncode == 0, errors, out


def load_parts():
    parts = []
    with open('/work/shared/parts/parts.txt') if os.path.exists('/work/shared/parts/parts.txt') \
            else open(os.path.join(ROOT, '..', 'shared', 'parts', 'parts.txt')) as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                name, *patterns = line.split()
                parts.append((name, patterns))
    return parts


def part_of(rel, parts):
    for name, patterns in parts:
        if any(fnmatch.fnmatch(rel, p) for p in patterns):
            return name
    return 'other'


DECL = re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|data|sealed|final|enum|annotation|'
                  r'inline|value|static|strictfp|expect|actual|fun\s+interface)\s+)*'
                  r'(?:class|interface|object|enum|@interface|typealias|fun|val|var|const\s+val)\s+'
                  r'(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)
# a top-level extension function or property: fun <T> Call<Body<T>>.name( ... (its receiver's generics
# keep DECL from reaching the name)
EXTENSION = re.compile(r'^(?:(?:public|internal|private|inline|operator|infix|suspend)\s+)*(?:fun|val|var)\s+'
                       r'(?:<[^\n(]*?>\s+)?[\w.<>?, *]+?\.(\w+)\s*[(:]', re.M)
IMPORT = re.compile(r'^import\s+(?:static\s+)?([\w.]+)', re.M)
# a class named in the code by its full name, without an import (kotlinc reports no unresolved supertype
# of a Java source, and then crashes on it)
QUALIFIED = re.compile(r'\b[a-z]\w*(?:\.[a-z_]\w*)+\.[A-Z]\w*')
# a string literal: a class named only in one (Class.forName, addMapper("...")) is looked up at run time
STRING = re.compile(r'"(?:[^"\\\n]|\\.)*"')
WORD = re.compile(r'\b[A-Za-z_]\w*\b')
# a comment names classes that the code needn't compile against
COMMENT = re.compile(r'//[^\n]*|/\*.*?\*/', re.S)


class Index:
    """What each file declares at its top level and whom it names: for removing, with a file, every file
    that can't compile without it."""

    def __init__(self, files):
        self.package, self.declares, self.imports, self.words = {}, {}, {}, {}
        self.by_fqn = {}
        for rel in files:
            try:
                with open(prepare.path_of(rel), encoding='utf-8', errors='replace') as f:
                    text = f.read()
            except FileNotFoundError:  # deleted (a piece merged) since the walk
                text = ''
            m = prepare.PACKAGE.search(text)
            pkg = m.group(1) if m else ''
            names = set(DECL.findall(text)) | set(EXTENSION.findall(text))
            self.package[rel] = pkg
            self.declares[rel] = names
            code = COMMENT.sub(' ', STRING.sub('""', text))
            self.imports[rel] = set(IMPORT.findall(text)) | set(QUALIFIED.findall(code))
            self.words[rel] = set(WORD.findall(code))
            for n in names:
                self.by_fqn.setdefault(pkg + '.' + n, set()).add(rel)

    def closure(self, keep, removed):
        """Files of keep that name a top-level thing declared only in removed files, transitively."""
        keep, gone = set(keep), set(removed)
        frontier = set(removed)
        while frontier:
            lost = {}
            for rel in frontier:
                pkg = self.package.get(rel, '')
                for n in self.declares.get(rel, ()):
                    fqn = pkg + '.' + n
                    if not (self.by_fqn.get(fqn, set()) & keep):
                        lost.setdefault(pkg, set()).add(n)
            frontier = set()
            if not lost:
                break
            lost_fqn = {p + '.' + n for p, ns in lost.items() for n in ns}
            for rel in list(keep):
                pkg = self.package[rel]
                hit = any(i in lost_fqn or i.rsplit('.', 1)[0] in lost_fqn for i in self.imports[rel])
                if not hit and pkg in lost:
                    # a class of the same package is named without an import; a top-level function
                    # so named is left to the next compile (its name is too often a common word)
                    hit = any(n[:1].isupper() for n in lost[pkg] & self.words[rel])
                if hit:
                    keep.discard(rel)
                    gone.add(rel)
                    frontier.add(rel)
        return keep, gone
