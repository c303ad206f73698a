#!/usr/bin/env python3
"""Android steps that Maven has no plugin for here. Run before mvn (README):
1. fetch the AARs of the pom's `aars` profile (mvn dependency:copy-dependencies);
2. merge every AAR's classes.jar and libs/*.jar into android/aar-classes.jar (the pom's system dependency);
3. copy each AAR's res/ with the rewrites Debian's aapt (Android 10) needs;
4. compile src/main/res with them: R.java for the app and every library package (one set of ids),
   and res.apk, which Robolectric loads through com/android/tools/test_config.properties.
Usage: python3 build/prep.py [build dir, default target]
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
A = os.path.join(BUILD, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
LSTAR = "0x01010647"


def run(cmd, **kw):
    r = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stdout.write(r.stdout[-6000:] + r.stderr[-6000:])
        raise SystemExit(f"failed: {' '.join(cmd[:4])} ...")
    return r


def fetch_aars():
    out = os.path.join(A, "aars")
    run(["mvn", "-q", "-B", "-Paars", f"-Dbuild.dir={BUILD}",
         "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies",
         "-DincludeTypes=aar", f"-DoutputDirectory={out}"])
    return sorted(os.path.join(out, f) for f in os.listdir(out) if f.endswith(".aar"))


def unpack(aars):
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(A, "unpacked", name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        libs.append(d)
    return libs


def merge_classes(libs):
    jar = os.path.join(A, "aar-classes.jar")
    seen = set()
    with zipfile.ZipFile(jar + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        for d in libs:
            jars = [os.path.join(d, "classes.jar")]
            libdir = os.path.join(d, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
            for j in jars:
                if not os.path.exists(j):
                    continue
                with zipfile.ZipFile(j) as z:
                    for info in z.infolist():
                        n = info.filename
                        if n.endswith("/") or n in seen or n.startswith("META-INF/") and not n.endswith((".kotlin_module", ".version")):
                            continue
                        seen.add(n)
                        out.writestr(info, z.read(n))
    os.replace(jar + ".tmp", jar)


def too_new(dirname):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in dirname.split("-")[1:])


def unmacro(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def copy_res(lib):
    src = os.path.join(lib, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    dst = os.path.join(A, "res", os.path.basename(lib))
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for sub in os.listdir(src):
        if sub.startswith("values"):
            for f in os.listdir(os.path.join(src, sub)):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(src, sub, f), encoding="utf-8").read()))
    for sub in os.listdir(src):
        if too_new(sub):
            continue
        for f in os.listdir(os.path.join(src, sub)):
            os.makedirs(os.path.join(dst, sub), exist_ok=True)
            p, q = os.path.join(src, sub, f), os.path.join(dst, sub, f)
            if not f.endswith(".xml"):
                shutil.copy(p, q)
                continue
            text = unmacro(open(p, encoding="utf-8").read(), macros)
            if sub.startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace('="@id/', '="@+id/').replace("android:lStar=", "app:lStar=")
                if "app:lStar=" in text and "xmlns:app=" not in text:
                    text = text.replace("<selector ", '<selector xmlns:app="http://schemas.android.com/apk/res-auto" ', 1)
            open(q, "w", encoding="utf-8").write(text)
    return dst


def package_of(lib):
    m = os.path.join(lib, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return found.group(1) if found else None


def aapt(res_dirs, packages):
    gen = os.path.join(A, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-F", os.path.join(A, "res.apk"), "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    run(cmd)
    return gen


def r_symbols(gen):
    """type -> set of names in the app's R.java."""
    found = {}
    for dirpath, _, files in os.walk(gen):
        if "R.java" in files:
            text = open(os.path.join(dirpath, "R.java"), encoding="utf-8").read()
            for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
                found.setdefault(cls, set()).update(re.findall(r"public static (?:final )?int(?:\[\])? (\w+)", body))
            return found
    return found


def placeholders(libs, gen):
    """Symbols that the libraries' R.txt name and no compiled resource defines (their -v31 resources, mostly)."""
    have = r_symbols(gen)
    items = []
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        if not os.path.exists(rtxt):
            continue
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split()
            if len(parts) < 4 or parts[1] == "styleable" or parts[2] in have.get(parts[1], ()):
                continue
            t, n = parts[1], parts[2]
            value = {"color": "#00000000", "bool": "false", "dimen": "0dp", "integer": "0", "string": "",
                     "drawable": "#00000000"}.get(t)
            if t == "id":
                items.append(f'<item type="id" name="{n}"/>')
            elif t == "attr":
                items.append(f'<attr name="{n}" format="reference|color|dimension|boolean|integer|string"/>')
            elif t == "style":
                items.append(f'<style name="{n}"/>')
            elif value is not None:
                items.append(f'<item type="{t}" name="{n}">{value}</item>')
            have.setdefault(t, set()).add(n)
    d = os.path.join(A, "res-placeholders", "values")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "values.xml"), "w").write("<resources>\n" + "\n".join(items) + "\n</resources>\n")
    return os.path.dirname(d)


def patch_lstar(gen):
    """Puts android:lStar back into the ColorStateListItem styleable that androidx.core reads."""
    for dirpath, _, files in os.walk(gen):
        if "R.java" not in files:
            continue
        p = os.path.join(dirpath, "R.java")
        text = open(p, encoding="utf-8").read()
        m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
        names = {n: ids[int(i)] for n, i in re.findall(r"public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);", text)}
        names["android_lStar"] = LSTAR
        order = sorted(names, key=lambda n: int(names[n], 16))
        text = re.sub(r"\s*public static final int ColorStateListItem_\w+\s*=\s*\d+;", "", text)
        fields = "".join(f"public static final int ColorStateListItem_{n} = {i};\n        " for i, n in enumerate(order))
        text = re.sub(r"public static final int\[\] ColorStateListItem\s*=\s*\{[^}]*\};",
                      lambda _: fields + "public static final int[] ColorStateListItem = {" + ", ".join(names[n] for n in order) + "};", text, 1)
        open(p, "w", encoding="utf-8").write(text)


def test_config():
    d = os.path.join(A, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(A, "assets")
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={A}/res.apk\nandroid_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={assets}\nandroid_custom_package=com.fr.garmero\n")


def main():
    os.makedirs(A, exist_ok=True)
    libs = unpack(fetch_aars())
    merge_classes(libs)
    res_dirs, packages = [APP_RES], []
    for lib in libs:
        d = copy_res(lib)
        if d:
            res_dirs.append(d)
        pkg = package_of(lib)
        rtxt = os.path.join(lib, "R.txt")
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) and pkg not in packages and pkg != "com.fr.garmero":
            packages.append(pkg)
    gen = aapt(res_dirs, packages)
    extra = placeholders(libs, gen)
    gen = aapt(res_dirs + [extra], packages)
    patch_lstar(gen)
    test_config()
    print(f"prep: {len(libs)} AARs, {len(packages)} R packages -> {A}")


if __name__ == "__main__":
    main()
