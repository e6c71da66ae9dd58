#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs this in the initialize phase.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,all}: their classes
   (classes.jar and libs/*.jar) go to target/aar-classes (main) and target/test-classes (test-only),
   their manifests and res folders stay under target/aar/NAME.
2. Compiles src/main/res with the AARs' resources by Debian's aapt (v1) against framework-res.apk
   into target/resources.ap_, with an R class for every library package. The app's R.java and
   coil/base/R.java are committed, so aapt's copies of those two are dropped; the library R classes
   are compiled straight into target/aar-classes.
3. Copies target/aar-classes into target/classes and writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = ("com/melnonia/academiccourseapp/R.java", "coil/base/R.java")


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir)
    return out


def patch_res(res):
    """aapt v1 rejects <id name=.../> and the post-API-29 attribute android:lStar."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'<item name="android:lStar">[^<]*</item>', "", new)
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aars", "all", "*.aar")))
                 if os.path.basename(a) not in main_names]
    aar_classes = os.path.join(target, "aar-classes")
    test_classes = os.path.join(target, "test-classes")
    shutil.rmtree(aar_classes, ignore_errors=True)
    unpacked = [unpack(a, aar_classes) for a in main_aars]
    unpacked += [unpack(a, test_classes) for a in test_aars]

    res_dirs, packages = [], []
    for out in unpacked:
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            patch_res(res)
            res_dirs.append(res)
        r_txt = os.path.join(out, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            pkg = package_of(os.path.join(out, "AndroidManifest.xml"))
            if pkg not in packages and pkg != "com.melnonia.academiccourseapp":
                packages.append(pkg)

    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)

    for rel in COMMITTED_R:
        path = os.path.join(gen, rel)
        if os.path.exists(path):
            os.remove(path)
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    if sources:
        subprocess.run(["javac", "-nowarn", "-d", aar_classes] + sources, check=True)

    shutil.copytree(aar_classes, os.path.join(target, "classes"), dirs_exist_ok=True)
    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=com.melnonia.academiccourseapp\n")


if __name__ == "__main__":
    main()
