#!/usr/bin/env python3
"""The Android part of the Maven build (called by pom.xml at generate-sources with the build folder).

1. Copies src/main/java into BUILD/src, less the files named in sources-outside-build.txt, and stubs/ into
   BUILD/stubs; the ObjectBox stand-in stubs/objectbox goes in only when the build takes it (objectbox.standin).
2. Unpacks the AARs that Maven copied to BUILD/aars: their classes go into BUILD/classes,
   their resources (mended for Debian's aapt 1) into BUILD/aar/<name>/res.
3. Pins every resource name of the first commit's R classes to its number (res/values/public.xml,
   made here) and links src/main/res with the libraries' resources by aapt into BUILD/resources.ap_,
   which Robolectric reads; the libraries' R classes go to BUILD/generated-sources/r.
   aapt 1 wants attr as the first type, while the app's R has anim at 0x7f01 and attr at 0x7f04:
   the two are pinned exchanged, and exchanged back in everything aapt wrote.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.obbero.zijingcommentary'
THROWAWAY = 'zz.throwaway'
ANIM, ATTR = 0x01, 0x04


def swap_id(v):
    """Exchanges the anim and attr type bytes of an app resource id."""
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t in (ANIM, ATTR):
            return (v & 0xff00ffff) | ((ATTR if t == ANIM else ANIM) << 16)
    return v


def copy_sources():
    out = os.path.join(BUILD, 'src')
    shutil.rmtree(out, ignore_errors=True)
    listed = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, 'sources-outside-build.txt')
    left_out = set()
    if os.path.exists(listed):
        left_out = {l.strip() for l in open(listed, encoding='utf-8') if l.strip() and not l.startswith('#')}
    for d, _, files in os.walk(JAVA):
        for f in files:
            path = os.path.join(d, f)
            rel = os.path.relpath(path, ROOT)
            if rel in left_out or not f.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, os.path.relpath(path, JAVA))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def copy_stubs():
    out = os.path.join(BUILD, 'stubs')
    shutil.rmtree(out, ignore_errors=True)
    stubs = sys.argv[3] if len(sys.argv) > 3 else os.path.join(ROOT, 'stubs')
    standin = len(sys.argv) > 4 and sys.argv[4] == 'true'
    shutil.copytree(stubs, out, ignore=lambda d, names: ['objectbox'] if d == stubs else [])
    if standin:
        # Its packages (io/objectbox/...) go to the root, where kotlinc looks for them.
        shutil.copytree(os.path.join(stubs, 'objectbox'), out, dirs_exist_ok=True)
    else:
        # Classes that the stand-in left here would hide ObjectBox's own.
        for d, _, files in os.walk(os.path.join(stubs, 'objectbox')):
            for f in files:
                base = os.path.join(BUILD, 'classes', os.path.relpath(d, os.path.join(stubs, 'objectbox')), f.rsplit('.', 1)[0])
                for c in glob.glob(base + '.class') + glob.glob(base + '$*.class'):
                    os.remove(c)


# Libraries built against the old support library (SmartRefreshLayout, RxBinding) name these classes;
# their androidx homes are on the class path.
JETIFIED = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrolling': 'androidx/core/view/NestedScrolling',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
JETIFY = re.compile('|'.join(re.escape(k) for k in sorted(JETIFIED, key=len, reverse=True)).encode())


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = struct.unpack_from('>H', data, 8)[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from('>H', data, pos + 1)[0]
            s = JETIFY.sub(lambda m: JETIFIED[m.group(0).decode()].encode(), data[pos + 3:pos + 3 + n])
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_aars():
    """Returns [(package, res dir)] for the AARs, after putting their classes into BUILD/classes."""
    classes = os.path.join(BUILD, 'classes')
    os.makedirs(classes, exist_ok=True)
    found = []
    aars = os.path.join(BUILD, 'aars')
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(BUILD, 'aar', name[:-4])
        stamp = os.path.join(dest, '.unpacked-2')
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, 'classes.jar')] + sorted(glob.glob(os.path.join(dest, 'libs', '*.jar'))):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if e.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', e) or e == 'module-info.class':
                                continue
                            target = os.path.join(classes, e)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            data = z.read(e)
                            with open(target, 'wb') as o:
                                o.write(jetify(data) if e.endswith('.class') else data)
            if os.path.isdir(os.path.join(dest, 'res')):
                mend_aar_res(os.path.join(dest, 'res'))
            open(stamp, 'w').close()
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            found.append((package, res))
    return found


def mend_aar_res(res):
    """The three edits aapt 1 needs on newer library resources."""
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'(<declare-styleable.*?</declare-styleable>)',
                       lambda m: re.sub(r'<attr\s[^>]*name="android:[^"]*"[^>]*?/?>',
                                         lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(1)),
                       t, flags=re.S)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def defined_names(res_dirs):
    """{type: {name as R spells it: name}} of what the resource folders define."""
    names = {}
    add = lambda t, n: names.setdefault(t, {}).setdefault(re.sub(r'[.:-]', '_', n), n)
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split('-')[0]
            folder = os.path.join(res, sub)
            if not os.path.isdir(folder):
                continue
            for f in os.listdir(folder):
                p = os.path.join(folder, f)
                if kind != 'values':
                    add(kind, f.split('.')[0])
                if f.endswith('.xml'):
                    s = open(p, encoding='utf-8', errors='replace').read()
                    for n in re.findall(r'"@\+id/([\w.]+)"', s):
                        add('id', n)
                    if kind == 'values':
                        for tag, n in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', s):
                            if tag == 'item':
                                continue
                            t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                                 'public': None, 'eat-comment': None, 'enum': None, 'flag': None,
                                 'skip': None}.get(tag, tag)
                            if t and not n.startswith('android:'):
                                add(t, n)
                        for attrs in re.findall(r'<item\s([^>]*)>', s):
                            t = re.search(r'type="(\w+)"', attrs)
                            n = re.search(r'name="([^"]+)"', attrs)
                            if t and n:
                                add(t.group(1), n.group(1))
    return names


def first_commit_ids():
    """{type: {name: id}} from the app's R classes."""
    ids = {}
    for d, _, files in os.walk(JAVA):
        for f in files:
            if not re.match(r'R(\.\d+)?\.java$', f):
                continue
            src = open(os.path.join(d, f), encoding='utf-8').read()
            for m in re.finditer(r'class (\w+)\s*\{', src):
                body = src[m.end():]
                nxt = re.search(r'\n    \}|\n\}', body)
                body = body[:nxt.start()] if nxt else body
                if m.group(1) == 'styleable':
                    continue
                for n, v in re.findall(r'int (\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;', body):
                    ids.setdefault(m.group(1), {})[n] = int(v, 0)
                for n, v in re.findall(r'\b(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;', body):
                    if n not in ids.get(m.group(1), {}) and int(v, 0) >> 24 == 0x7f:
                        ids.setdefault(m.group(1), {})[n] = int(v, 0)
    return ids


def write_generated_res(res_dirs, gen):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(os.path.join(gen, 'values'))
    ids = first_commit_ids()
    every_id = set(ids.get('id', {}))
    for res in res_dirs:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    every_id.update(re.findall(r'"@\+id/([\w.]+)"', open(os.path.join(d, f), encoding='utf-8', errors='replace').read()))
    with open(os.path.join(gen, 'values', 'ids.xml'), 'w') as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in sorted(every_id):
            o.write(f'    <item type="id" name="{n}"/>\n')
        o.write('</resources>\n')
    defined = defined_names(res_dirs)
    defined.setdefault('id', {}).update({n: n for n in every_id})
    used = {}
    with open(os.path.join(gen, 'values', 'public.xml'), 'w') as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t in sorted(ids):
            for n, v in sorted(ids[t].items(), key=lambda x: x[1]):
                if n not in defined.get(t, ()) or v in used:
                    continue
                used[v] = n
                o.write(f'    <public type="{t}" name="{defined[t][n]}" id="0x{swap_id(v):08x}"/>\n')
        o.write('</resources>\n')


def link(libs):
    gen = os.path.join(BUILD, 'res-generated')
    res_dirs = ([RES] if os.path.isdir(RES) else []) + [r for _, r in libs]
    write_generated_res(res_dirs, gen)
    r_out = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    throwaway = os.path.join(BUILD, 'r-throwaway')
    os.makedirs(throwaway, exist_ok=True)
    apk = os.path.join(BUILD, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-F', apk, '-J', throwaway, '--custom-package', THROWAWAY,
           '--output-text-symbols', BUILD, '--min-sdk-version', '21', '--target-sdk-version', '29']
    cmd += ['-S', gen]
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)
    swap_in_text(os.path.join(BUILD, 'R.txt'))
    write_library_r(libs, r_out)
    swap_in_apk(apk)
    shutil.copy(MANIFEST, os.path.join(BUILD, 'AndroidManifest.xml'))


def write_library_r(libs, r_out):
    """Each library's R class: the names of its own R.txt, with the numbers that the app's link gave."""
    final = {}
    for line in open(os.path.join(BUILD, 'R.txt'), encoding='utf-8'):
        kind, t, name, value = line.rstrip('\n').split(' ', 3)
        final[(t, name)] = (kind, value)
    done = set()
    for package, res in libs:
        symbols = os.path.join(os.path.dirname(res), 'R.txt')
        if package in done or package == PACKAGE or not os.path.exists(symbols):
            continue
        done.add(package)
        classes = {}
        for line in open(symbols, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                kind, value = final[(parts[1], parts[2])]
                value = value.replace('{', '{ ').replace('}', ' }') if kind == 'int[]' else value
                classes.setdefault(parts[1], []).append(f'        public static final {kind} {parts[2]} = {value};')
        folder = os.path.join(r_out, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as o:
            o.write(f'package {package};\n\npublic final class R {{\n')
            for t, fields in sorted(classes.items()):
                o.write(f'    public static final class {t} {{\n' + '\n'.join(fields) + '\n    }\n')
            o.write('}\n')


def swap_in_text(path):
    s = open(path, encoding='utf-8').read()
    s = re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), s)
    open(path, 'w', encoding='utf-8').write(s)


def swap_value(buf, off):
    """A Res_value at off: size(2) res0(1) type(1) data(4)."""
    kind = buf[off + 3]
    if kind in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_in_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            swap_package(buf, pos, hsize, size)
        pos += size
    return bytes(buf)


def swap_package(buf, start, hsize, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    count = struct.unpack_from('<I', buf, pool + 8)[0]
    shdr = struct.unpack_from('<H', buf, pool + 2)[0]
    if count >= ATTR:
        offs = pool + shdr
        a = struct.unpack_from('<I', buf, offs + 4 * (ANIM - 1))[0]
        b = struct.unpack_from('<I', buf, offs + 4 * (ATTR - 1))[0]
        struct.pack_into('<I', buf, offs + 4 * (ANIM - 1), b)
        struct.pack_into('<I', buf, offs + 4 * (ATTR - 1), a)
    pos = start + hsize
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (ANIM, ATTR):
                buf[pos + 8] = ATTR if tid == ANIM else ANIM
        if ctype == 0x0201:
            entry_count, entries_start = struct.unpack_from('<II', buf, pos + 12)
            flags = buf[pos + 9]
            offsets = pos + chsize
            for i in range(entry_count):
                if flags & 0x01:  # sparse
                    o = struct.unpack_from('<H', buf, offsets + 4 * i + 2)[0] * 4
                else:
                    o = struct.unpack_from('<I', buf, offsets + 4 * i)[0]
                    if o == 0xffffffff:
                        continue
                e = pos + entries_start + o
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:
                    parent, n = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, swap_id(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into('<I', buf, m, swap_id(struct.unpack_from('<I', buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        pos += csize


def swap_in_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                struct.pack_into('<I', buf, o, swap_id(struct.unpack_from('<I', buf, o)[0]))
        elif ctype == 0x0102:
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        pos += size
    return bytes(buf)


def swap_in_apk(apk):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, 'w') as out:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = swap_in_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_in_xml(data)
            out.writestr(info, data)
    os.replace(tmp, apk)


if __name__ == '__main__':
    copy_sources()
    copy_stubs()
    link(unpack_aars())
