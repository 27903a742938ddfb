#!/usr/bin/env python3
"""Writes an R class for each library (AAR) package with only the names of that library's own R.txt,
taking the ids from the app's merged symbol table, so that every R shares the app's ids."""
import os, re, sys
symbols, aars, out = sys.argv[1:4]
table = {}
for line in open(symbols):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    table[(typ, name)] = (kind, value)
for lib in sorted(os.listdir(aars)):
    d = os.path.join(aars, lib)
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(man)):
        continue
    m = re.search(r'package="([^"]+)"', open(man).read())
    if not m or os.path.getsize(rtxt) == 0:
        continue
    pkg = m.group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        typ, name = parts[1], parts[2].strip()
        if (typ, name) in table:
            types.setdefault(typ, {})[name] = table[(typ, name)]
    path = os.path.join(out, *pkg.split('.'))
    if os.path.exists(os.path.join(path, 'R.java')):
        continue
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ in sorted(types):
            f.write(f'  public static final class {typ} {{\n')
            for name, (kind, value) in sorted(types[typ].items()):
                f.write(f'    public static {kind} {name} = {value};\n')
            f.write('  }\n')
        f.write('}\n')
