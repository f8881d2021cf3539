#!/usr/bin/env python3
"""Writes src/main/resources/renbevo-refmap.json: maps the yarn names in the mixins' annotation strings
(method=, @At target=, @Accessor/@Invoker) to intermediary names.

  python3 refmap.py [--symbols FILE] [--classes DIR]

Sources: the symbols table (M/F/C rows; default ../shared/mc-1.20.1-symbols.tsv from the repository root)
and mixin-targets.tsv beside this script
(ownerIntermediary, yarnName, yarnDescriptorOrEmpty, intermediaryName, intermediaryDescriptor).
With --classes (the compiled stand-in; default ../stubs/target/classes, e.g. after `mvn -f ../stubs compile`)
every mapped member and every @Shadow is checked with javap (an injector's target class must declare the
method itself; classes whose source is newer than their .class are skipped). Prints the strings it could
not map or that the stand-in lacks, and exits 1 if there are any.
"""
import glob, json, os, re, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
MIXINS = os.path.join(HERE, 'src/main/java/com/renbevo/mixin')
OUT = os.path.join(HERE, 'src/main/resources/renbevo-refmap.json')
TARGETS = os.path.join(HERE, 'mixin-targets.tsv')
STUBS = os.path.join(HERE, '../stubs/src/main/java/net/minecraft')
MC = 'net/minecraft/'
PRIM = {'void': 'V', 'boolean': 'Z', 'byte': 'B', 'char': 'C', 'short': 'S', 'int': 'I', 'long': 'J', 'float': 'F', 'double': 'D'}
INJECTORS = {'Inject', 'Redirect', 'ModifyArg', 'ModifyArgs', 'ModifyVariable', 'ModifyConstant',
             'ModifyExpressionValue', 'ModifyReturnValue', 'WrapOperation', 'WrapWithCondition'}
problems = []


def arg(flag, default):
    return sys.argv[sys.argv.index(flag) + 1] if flag in sys.argv else default


# ---- mapping data
def read_targets():
    return [l.rstrip('\n').split('\t') for l in open(TARGETS) if l.strip() and not l.startswith('#')]


def full(desc):  # table descriptors: Lclass_1;  Lserver/MinecraftServer;  Ljava/lang/String;
    return re.sub(r'L([\w/$]+);', lambda m: 'L' + (m[1] if m[1].split('/')[0] in
                  ('java', 'javax', 'com', 'org', 'it', 'net') else MC + m[1]) + ';', desc)


sym = arg('--symbols', os.path.join(HERE, '../../shared/mc-1.20.1-symbols.tsv'))
yarn2int, members = {}, {}  # members[(owner, yarn)] = {(kind, intName, intDesc, yarnDesc)}
for r in (l.rstrip('\n').split('\t') for l in open(sym)):
    if r[0] == 'C':
        yarn2int[MC + r[2]] = MC + r[1]
    elif r[0] in 'MF' and len(r) == 5 and r[4] != '?':
        members.setdefault((r[1], r[4]), set()).add((r[0], r[2], full(r[3]), ''))
for r in read_targets():
    if len(r) == 5:
        members.setdefault((r[0], r[1]), set()).add(('M' if r[4].startswith('(') else 'F', r[3], r[4], r[2]))


def to_int(desc):
    return re.sub(r'L([\w/$]+);', lambda m: 'L' + yarn2int.get(m[1], m[1]) + ';', desc)


# ---- stand-in hierarchy (from its sources) and, optionally, its compiled members (javap)
supers = {}
for f in glob.glob(os.path.join(STUBS, '*.java')):
    for m in re.finditer(r'\b(?:class|interface)\s+(class_\d+)\b[^{;]*?\bextends\s+([\w.]+)', open(f).read()):
        supers[m[1]] = m[2].split('.')[-1]
simple2bin = {c.split('/')[-1].split('$')[-1]: c[len(MC):] for c in yarn2int.values()}
classes = arg('--classes', os.path.join(HERE, '../stubs/target/classes'))
javap_cache = {}
cls_file = lambda c: os.path.join(classes, MC + c + '.class')
stale = {os.path.basename(f)[:-5] for f in glob.glob(os.path.join(STUBS, '*.java'))
         if os.path.exists(cls_file(os.path.basename(f)[:-5])) and os.path.getmtime(f) > os.path.getmtime(cls_file(os.path.basename(f)[:-5]))}
if stale:
    print(f'WARNING: {len(stale)} stand-in sources are newer than their classes in {classes}; those are not checked')


def javap(cls):  # -> (superclass, {(name, desc)}) or None
    if cls not in javap_cache:
        javap_cache[cls] = None
        if os.path.isfile(cls_file(cls)) and cls.split('$')[0] not in stale:
            out = subprocess.run(['javap', '-p', '-s', '-cp', classes, 'net.minecraft.' + cls],
                                 capture_output=True, text=True).stdout
            sup = re.search(r'\bclass \S+ extends net\.minecraft\.([\w$]+)', out)
            names = re.findall(r'([\w$]+)(?:\(.*\))?(?: throws [^;]*)?;\n\s+descriptor: (\S+)', out)
            javap_cache[cls] = (sup[1] if sup else None,
                                {('<init>' if n == cls else n, d) for n, d in names})
    return javap_cache[cls]


def chain(cls):
    out = []
    while cls and cls not in out:
        out.append(cls)
        j = javap(cls)
        cls = j[0] if j else simple2bin.get(supers.get(cls.split('$')[-1], ''), supers.get(cls.split('$')[-1]))
    return out


def declared(cls, name, desc):
    j = javap(cls)
    return j is None or (name, desc) in j[1]


# ---- java source helpers
def strip_comments(s):
    return re.sub(r'"(?:\\.|[^"\\])*"|//[^\n]*|/\*.*?\*/',
                  lambda m: m[0] if m[0][0] == '"' else re.sub(r'[^\n]', ' ', m[0]), s, flags=re.S)


def balanced(s, i, o='(', c=')'):  # s[i] == o; index after the matching c
    d = 0
    while True:
        if s[i] == '"':
            i = s.index('"', i + 1)
            while s[i - 1] == '\\':
                i = s.index('"', i + 1)
        elif s[i] == o:
            d += 1
        elif s[i] == c:
            d -= 1
            if d == 0:
                return i + 1
        i += 1


def jtype(t, imports):
    t = re.sub(r'<.*>', '', re.sub(r'@\w+\s*', '', t)).strip()
    dims = t.count('[]')
    t = t.replace('[]', '').replace('...', '').strip()
    last = t.split('.')[-1]
    if t in PRIM:
        d = PRIM[t]
    elif last.startswith('class_'):
        d = 'L' + MC + simple2bin.get(last, '$'.join(p for p in t.split('.') if p.startswith('class_'))) + ';'
    elif '.' in t:
        d = 'L' + t.replace('.', '/') + ';'
    elif t in imports:
        d = 'L' + imports[t].replace('.', '/') + ';'
    else:
        return None
    return '[' * dims + d


def handler_params(body, pos, imports):
    m = re.compile(r'\b\w+\s*\(').search(body, pos)
    while m and m[0].split('(')[0].strip() in ('if', 'while', 'for', 'switch', 'synchronized'):
        m = re.compile(r'\b\w+\s*\(').search(body, m.end())
    if not m:
        return []
    inner = body[m.end():balanced(body, m.end() - 1) - 1]
    parts, d, cur = [], 0, ''
    for ch in inner:
        d += (ch in '<(') - (ch in '>)')
        if ch == ',' and d == 0:
            parts.append(cur); cur = ''
        else:
            cur += ch
    parts = [re.sub(r'\bfinal\b', '', p).strip() for p in parts + [cur] if p.strip()]
    types = [p.rsplit(None, 1)[0] for p in parts]
    out = []
    for t in types:
        if re.sub(r'<.*', '', t).split('.')[-1].startswith('CallbackInfo'):
            return out
        out.append(jtype(t, imports))
    return out


def split_args(desc):
    return re.findall(r'\[*(?:[VZBCSIJFD]|L[^;]+;)', desc[1:desc.index(')')])


# ---- resolution
def resolve(owner, name, desc, params, where):
    """-> (kind, owner, intName, intDesc) or None"""
    for cls in chain(owner):
        if name == '<init>' and cls != owner:
            break
        cands = members.get((cls, name), set())
        if desc is not None:
            cands = {c for c in cands if c[3] == desc or c[2] == to_int(desc)}
        if len({c[1:3] for c in cands}) > 1 and params is not None:
            cands = {c for c in cands if c[0] == 'M' and len(split_args(c[2])) == len(params) and
                     all(p is None or p == a for p, a in zip(params, split_args(c[2])))}
        found = {c[:3] for c in cands}
        if len(found) == 1:
            k, n, d = found.pop()
            return k, cls, n, d
        if found:
            problems.append(f'{where}: ambiguous {cls} {name}: {sorted(found)}')
            return None
    problems.append(f'{where}: no mapping for {owner} {name} {desc or ""}')
    return None


def parse_member(s):  # "name", "name(desc)", "Lowner;name(desc)", "owner.name:type"
    m = re.fullmatch(r'(?:L([\w/$]+);)?([\w<>$]+)(?::?(\(.*|\S+))?', s)
    return (m[1], m[2], m[3]) if m else (None, s, None)


refmap = {}
for path in sorted(glob.glob(os.path.join(MIXINS, '**/*.java'), recursive=True)):
    src = strip_comments(open(path).read())
    pkg = re.search(r'package\s+([\w.]+)', src)[1].replace('.', '/')
    imports = {i.split('.')[-1]: i for i in re.findall(r'import\s+([\w.]+)\s*;', src)}
    imports.update({n: 'java.lang.' + n for n in ('String', 'Object', 'Integer', 'Boolean', 'Float', 'Iterable')})
    stem = os.path.basename(path)[:-5]
    mixins = []  # (binaryName, targets, bodyStart, bodyEnd)
    for m in re.finditer(r'@(?:[\w.]+\.)?Mixin\s*\(', src):
        ann = src[m.end() - 1:balanced(src, m.end() - 1)]
        c = re.compile(r'\b(?:class|interface)\s+(\w+)').search(src, m.end() - 1 + len(ann))
        start = src.index('{', c.end())
        tg = [re.sub(r'^(?:net\.minecraft\.)', '', t).replace('.', '$') for t in re.findall(r'([\w.]+)\.class\b', ann)]
        tg += [t.replace('.', '/').replace(MC, '') for t in re.findall(r'"([\w./$]+)"', ann)]
        mixins.append((pkg + '/' + (c[1] if c[1] == stem else stem + '$' + c[1]), tg, start, balanced(src, start, '{', '}')))
    for m in re.finditer(r'@(?:[\w.]+\.)?(\w+)\b\s*(\()?', src):
        kind = m[1]
        owner_mixins = [x for x in mixins if x[2] < m.start() < x[3]]
        if not owner_mixins or kind not in INJECTORS | {'Accessor', 'Invoker', 'Shadow'}:
            continue
        name, targets = owner_mixins[-1][0], owner_mixins[-1][1]
        ann = src[m.end() - 1:balanced(src, m.end() - 1)] if m[2] else ''
        after = m.start() + len(m[0]) - (1 if m[2] else 0) + len(ann)
        where = f'{name.split("/")[-1]} @{kind}'
        maps = refmap.setdefault(name, {})
        if kind in INJECTORS:
            params = handler_params(src, after, imports) if kind == 'Inject' else None
            for sel in re.findall(r'"([^"]*)"', (re.search(r'\bmethod\s*=\s*(\{[^}]*\}|"[^"]*")', ann) or [''])[0]):
                _, n, d = parse_member(sel)
                for t in targets:
                    r = resolve(t, n, d, params, f'{where} method="{sel}"')
                    if r:
                        maps[sel] = f'L{MC}{t};{r[2]}{r[3]}'
                        if not declared(t, r[2], r[3]):
                            problems.append(f'{where} method="{sel}": stand-in {t} does not declare {r[2]}{r[3]}'
                                            + (f' (declared in {r[1]})' if r[1] != t else ''))
            for sel in re.findall(r'\btarget\s*=\s*"([^"]*)"', ann):
                o, n, d = parse_member(sel)
                o = yarn2int.get(o, o)[len(MC):] if o and o.startswith(MC) else o
                r = resolve(o, n, d, None, f'{where} target="{sel}"') if o else None
                if r:
                    maps[sel] = f'L{MC}{o};{r[2]}{r[3]}'
                    if not any(declared(c, r[2], r[3]) and javap(c) for c in chain(o)) and javap(o):
                        problems.append(f'{where} target="{sel}": stand-in {o} lacks {r[2]}{r[3]}')
        else:
            decl = re.compile(r'([\w.<>\[\], ?]+?)\s+(\w+)\s*(\(|;|=)').search(src, after)
            val = re.search(r'"([^"]*)"', ann)
            if kind == 'Shadow':
                n = decl[2]
                if n.startswith(('field_', 'method_')) or n == '<init>':
                    if not any(javap(c) and any(x[0] == n for x in javap(c)[1]) for t in targets for c in chain(t)):
                        if any(javap(t) for t in targets):
                            problems.append(f'{where} {n}: stand-in {targets} lacks it')
                    continue
                val = None
                sel = n
            else:
                sel = val[1] if val else re.sub(r'^(get|set|is|call|invoke)', '', decl[2])
                sel = sel[0].lower() + sel[1:] if not val else sel
            for t in targets:
                r = resolve(t, parse_member(sel)[1], parse_member(sel)[2], None, f'{where} "{sel}"')
                if r:
                    maps[sel] = f'{r[2]}:{r[3]}' if r[0] == 'F' else f'L{MC}{r[1]};{r[2]}{r[3]}'
                    if not declared(r[1], r[2], r[3]):
                        problems.append(f'{where} "{sel}": stand-in {r[1]} lacks {r[2]}:{r[3]}')

refmap = {k: dict(sorted(v.items())) for k, v in sorted(refmap.items()) if v}
text = json.dumps({'mappings': refmap, 'data': {'named:intermediary': refmap}}, indent=2) + '\n'
open(OUT, 'w').write(text)
print(f'wrote {os.path.relpath(OUT, HERE)}: {sum(map(len, refmap.values()))} strings in {len(refmap)} mixins'
      + ('' if os.path.isdir(classes) else f' (not checked: no stand-in classes at {classes})'))
for p in dict.fromkeys(problems):
    print('MISSING', p)
sys.exit(1 if problems else 0)
