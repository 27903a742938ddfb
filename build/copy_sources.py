#!/usr/bin/env python3
"""Copies the Kotlin and Java sources of src/main/java to target/src-main and of stubs/ to target/src-stubs, less the files
that the list names (a path relative to src/main/java, or stubs/<path>; '#' starts the reason), and says how many are in and out."""
import os, shutil, sys
listing = sys.argv[1]
out = set()
for line in open(listing):
    path = line.split('#', 1)[0].strip()
    if path:
        out.add(path)
total = 0
for src, dest, prefix in (('src/main/java', 'target/src-main', ''), ('stubs', 'target/src-stubs', 'stubs/')):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest, exist_ok=True)
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(root, name), src)
            if prefix + rel in out:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dest, rel))
            total += 1
print(f'sources: {total} in the build, {len(out)} left out (excluded-sources.txt)')
