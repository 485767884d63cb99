#!/usr/bin/env python3
"""The build list: which files of src/main/java are compiled (run by maven-antrun-plugin at generate-sources).

tools/build-list/*.txt name files (or folders, ending in '/') relative to src/main/java, '#' starts a comment.
This script mirrors them as symbolic links into <build>/build-src, the one source root kotlinc and javac read
(stubs/java is a second, always whole). When the list changes, the remap stamp is dropped so that the project
classes compiled before are deleted and compiled again (no class of a file taken off the list stays behind).

  build-list.py --basedir DIR --build DIR          make <build>/build-src
  build-list.py --basedir DIR --left-out           print the first-commit files not on the list, by folder
"""
import argparse, hashlib, os, shutil, subprocess, sys

p = argparse.ArgumentParser()
p.add_argument('--basedir', required=True)
p.add_argument('--build')
p.add_argument('--left-out', action='store_true')
a = p.parse_args()
SRC = os.path.join(a.basedir, 'src', 'main', 'java')
LISTS = os.path.join(a.basedir, 'tools', 'build-list')


def listed():
    out, bad = [], []
    lines = [(os.path.join(LISTS, f), n, line) for f in sorted(os.listdir(LISTS)) if f.endswith('.txt')
             for n, line in enumerate(open(os.path.join(LISTS, f)), 1)]
    for LIST, n, line in lines:
        e = line.split('#', 1)[0].strip()
        if not e:
            continue
        path = os.path.join(SRC, e)
        if e.endswith('/') and os.path.isdir(path):
            for root, dirs, files in os.walk(path):
                dirs.sort()
                out += [os.path.relpath(os.path.join(root, f), SRC) for f in sorted(files) if f.endswith(('.java', '.kt'))]
        elif os.path.isfile(path):
            out.append(e)
        else:
            bad.append('%s:%d: no such file or folder: %s' % (LIST, n, e))
    if bad:
        sys.exit('\n'.join(bad))
    return sorted(set(out))


files = listed()
if a.left_out:
    root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=a.basedir, capture_output=True,
                          text=True, check=True).stdout.split()[-1]
    first = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'], cwd=a.basedir,
                           capture_output=True, text=True, check=True).stdout.split('\n')
    on = set(files)
    for f in sorted(x[len('src/main/java/'):] for x in first if x):
        if f not in on:
            print(f)
    sys.exit(0)

out = os.path.join(a.build, 'build-src')
shutil.rmtree(out, ignore_errors=True)
for f in files:
    dst = os.path.join(out, f)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(SRC, f), dst)
h = hashlib.sha256('\n'.join(files).encode()).hexdigest()
stamp = os.path.join(a.build, 'build-list.stamp')
if not os.path.exists(stamp) or open(stamp).read() != h:
    remap_stamp = os.path.join(a.build, 'generated-sources', 'remap.stamp')
    if os.path.exists(remap_stamp):
        os.remove(remap_stamp)
    open(stamp, 'w').write(h)
print('[build-list] %d files of src/main/java in the build' % len(files))
