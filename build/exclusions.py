#!/usr/bin/env python3
"""Recomputes build/excluded.txt: start with every first-commit file in (but nsfw/NsfwClassifier.java),
compile, leave out each file that has an error, repeat until the build compiles. Stops if a core file
(api, app/base, app/common, app/util, app/prefs, app/model, app/event, ui/adapter) or a stub fails:
those must be mended, not left out. Run from the repository root: python3 build/exclusions.py"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listing = os.path.join(root, 'build/excluded.txt')
core = ('app/base', 'app/common', 'app/util', 'app/prefs', 'app/model', 'app/event', 'ui/adapter')
out = {'nsfw/NsfwClassifier.java'}
for round_ in range(60):
    open(listing, 'w').write('\n'.join(sorted(out)) + '\n')
    run = subprocess.run(['mvn', '-q', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True)
    log = run.stdout + run.stderr
    bad = set(re.findall(r'target/src/main/([^:\s]+\.(?:kt|java))', log))
    stubs = set(re.findall(r'target/src/stubs/([^:\s]+\.(?:kt|java))', log))
    hit = sorted(b for b in bad if b.startswith('api/') or '/'.join(b.split('/')[:2]) in core)
    if stubs or hit:
        sys.exit(f'mend these first: {sorted(stubs) + hit}')
    print(f'round {round_}: {len(bad)} files with errors, {len(out)} out', flush=True)
    if not bad:
        sys.exit(0 if run.returncode == 0 else log[-3000:])
    out |= bad
