#!/usr/bin/env python3
"""Build step (exec-maven-plugin, generate-sources): puts the AARs' classes on the class paths and links the
app's resources with Debian's aapt2, keeping every number of the hand-written R.java.

usage: android_resources.py <project dir> <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.galnelor.numerical'


def unpack_aars(aar_dir, classes_dir, work):
    """Unzips each AAR's classes.jar and libs/*.jar into classes_dir; returns [(name, res dir, package)]."""
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(work, name)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            if not os.path.isdir(out):
                z.extractall(out)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(os.path.join(out, entry)) as jar:
                        for member in jar.namelist():
                            if (member.endswith('.class') and not member.startswith('META-INF/')) or member.endswith('.kotlin_module'):
                                jar.extract(member, classes_dir)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None, package))
    return libs


def stable_ids(r_java, out):
    """One line per R.java field: com.galnelor.numerical:type/name = 0x7f...; styleables are skipped."""
    lines, kind = [], None
    for line in open(r_java, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
        if m and kind and kind != 'styleable':
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            lines.append('%s:%s/%s = 0x%08x' % (PACKAGE, kind, name, int(m.group(2))))
    with open(out, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main(project, build):
    work = os.path.join(build, 'android')
    os.makedirs(work, exist_ok=True)
    libs = unpack_aars(os.path.join(build, 'aars', 'main'), os.path.join(build, 'classes'),
                       os.path.join(work, 'aar'))
    main_names = {n for n, _, _ in libs}
    test_libs = [l for l in unpack_aars(os.path.join(build, 'aars', 'test'), os.path.join(build, 'test-classes'),
                                        os.path.join(work, 'aar')) if l[0] not in main_names]

    compiled = []
    for name, res, _ in libs:
        if res:
            z = os.path.join(work, 'compiled', name + '.zip')
            if not os.path.exists(z):
                os.makedirs(os.path.dirname(z), exist_ok=True)
                subprocess.run(['aapt2', 'compile', '--dir', res, '-o', z], check=True)
            compiled.append(z)
    app_zip = os.path.join(work, 'app.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    res_dir = os.path.join(project, 'src', 'main', 'res')
    if os.path.isdir(res_dir):
        subprocess.run(['aapt2', 'compile', '--dir', res_dir, '-o', app_zip], check=True)
        compiled.append(app_zip)

    ids = os.path.join(work, 'stable-ids.txt')
    stable_ids(os.path.join(project, 'src', 'main', 'java', *PACKAGE.split('.'), 'R.java'), ids)
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    apk = os.path.join(work, 'resources.ap_')
    cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '--manifest', manifest, '--auto-add-overlay',
           '--stable-ids', ids, '--java', gen, '--no-version-vectors']
    packages = sorted({p for _, _, p in libs + test_libs if p != PACKAGE})
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    for z in compiled:
        cmd += ['-R', z]
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    # The hand-written R.java is the app's R: its numbers stay.
    os.remove(os.path.join(gen, *PACKAGE.split('.'), 'R.java'))

    props = os.path.join(build, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, PACKAGE))


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]))
