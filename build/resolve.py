#!/usr/bin/env python3
"""Computes the Android dependency closure from the POMs on Maven Central and prints it.

Maven's own resolution fails on AndroidX (hard version ranges, and POMs that declare AAR-only
dependencies without <type>aar</type>). This walks the POMs itself: the highest version wins,
the pins override, test/provided/optional dependencies are skipped, and each artifact's type
comes from its packaging. Output: one "group:artifact:version:type" line each, for pom.xml.
Usage: python3 build/resolve.py > build/closure.txt
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from functools import lru_cache

REPO = "https://repo1.maven.org/maven2"
CACHE = os.path.expanduser("~/.m2/repository")

ROOTS = """
androidx.core:core-ktx:1.16.0
androidx.appcompat:appcompat:1.7.1
androidx.activity:activity-ktx:1.10.1
androidx.activity:activity-compose:1.10.1
androidx.fragment:fragment-ktx:1.8.9
androidx.lifecycle:lifecycle-runtime-ktx:2.10.0
androidx.lifecycle:lifecycle-viewmodel-ktx:2.10.0
androidx.lifecycle:lifecycle-livedata-ktx:2.10.0
androidx.lifecycle:lifecycle-viewmodel-compose:2.10.0
androidx.lifecycle:lifecycle-runtime-compose:2.10.0
androidx.recyclerview:recyclerview:1.4.0
androidx.constraintlayout:constraintlayout:2.2.1
androidx.viewpager:viewpager:1.1.0
androidx.viewpager2:viewpager2:1.1.0
androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
androidx.drawerlayout:drawerlayout:1.2.0
androidx.coordinatorlayout:coordinatorlayout:1.3.0
androidx.cardview:cardview:1.0.0
androidx.paging:paging-runtime-ktx:3.3.6
androidx.paging:paging-compose:3.4.0
androidx.room:room-runtime:2.8.4
androidx.room:room-ktx:2.8.4
com.google.android.material:material:1.12.0
androidx.compose.runtime:runtime:1.11.2
androidx.compose.runtime:runtime-livedata:1.11.2
androidx.compose.ui:ui:1.11.2
androidx.compose.ui:ui-tooling-preview:1.11.2
androidx.compose.foundation:foundation:1.11.2
androidx.compose.material:material:1.11.2
androidx.compose.material3:material3:1.4.0
androidx.compose.material:material-icons-extended:1.7.8
com.google.dagger:hilt-android:2.57.2
androidx.hilt:hilt-navigation-compose:1.2.0
com.google.android.flexbox:flexbox:3.0.0
io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14
com.google.accompanist:accompanist-systemuicontroller:0.36.0
org.burnoutcrew.composereorderable:reorderable-jvm:0.9.6
androidx.databinding:viewbinding:9.0.0
com.squareup.retrofit2:retrofit:2.11.0
com.squareup.retrofit2:converter-gson:2.11.0
com.squareup.okhttp3:okhttp:4.12.0
com.squareup.okhttp3:logging-interceptor:4.12.0
com.google.code.gson:gson:2.11.0
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0
org.greenrobot:eventbus:3.2.0
com.github.bumptech.glide:glide:4.16.0
com.geyifeng.immersionbar:immersionbar:3.2.2
com.kyleduo.switchbutton:library:2.1.0
com.airbnb.android:lottie:6.4.1
com.guolindev.permissionx:permissionx:1.8.1
com.elvishew:xlog:1.11.1
com.orhanobut:logger:2.2.0
com.tencent.mm.opensdk:wechat-sdk-android:6.8.34
me.laoyuyu.aria:core:3.8.16
org.java-websocket:Java-WebSocket:1.5.7
com.michael-bull.kotlin-result:kotlin-result-jvm:2.0.1
com.alibaba:fastjson:2.0.60
com.jakewharton.timber:timber:5.0.1
androidx.test:core:1.7.0
androidx.test:monitor:1.8.0
androidx.test.ext:junit:1.3.0
androidx.test:runner:1.7.0
"""

# group -> version, or group:artifact -> version
PINS = {
    "androidx.lifecycle": "2.10.0", "androidx.compose.ui": "1.11.2", "androidx.compose.runtime": "1.11.2",
    "androidx.compose.foundation": "1.11.2", "androidx.compose.animation": "1.11.2",
    "androidx.compose.material:material": "1.11.2", "androidx.compose.material:material-android": "1.11.2",
    "androidx.compose.material:material-ripple": "1.11.2", "androidx.compose.material:material-ripple-android": "1.11.2",
    "androidx.paging": "3.4.0", "androidx.paging:paging-runtime-ktx": "3.3.6",
    "androidx.activity": "1.10.1", "androidx.fragment": "1.8.9",
    "androidx.core:core": "1.16.0", "androidx.core:core-ktx": "1.16.0", "com.google.dagger": "2.57.2",
    "androidx.databinding": "9.0.0", "androidx.navigation": "2.7.7", "androidx.savedstate": "1.4.0",
    "androidx.emoji2": "1.4.0", "androidx.collection": "1.5.0", "org.jetbrains.kotlin": "2.2.21",
    "org.jetbrains.kotlinx:kotlinx-coroutines-core": "1.9.0", "org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm": "1.9.0",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android": "1.9.0", "com.squareup.okhttp3": "4.12.0",
}
DROP = {"androidx.paging:paging-common-desktop", "org.jetbrains.kotlin:kotlin-stdlib-common"}
DROP_GROUPS = ("org.jetbrains.compose.", "com.android.support")


def path(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(rel):
    local = os.path.join(CACHE, rel)
    if os.path.exists(local):
        return open(local, "rb").read()
    try:
        data = urllib.request.urlopen(f"{REPO}/{rel}", timeout=60).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data


@lru_cache(None)
def exists(rel):
    if os.path.exists(os.path.join(CACHE, rel)):
        return True
    try:
        req = urllib.request.Request(f"{REPO}/{rel}", method="HEAD")
        return urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        return False


def strip(e):
    for el in e.iter():
        if "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return e


def txt(el, name, default=None):
    c = el.find(name)
    return c.text.strip() if c is not None and c.text else default


@lru_cache(None)
def pom(g, a, v):
    data = fetch(path(g, a, v, "pom"))
    if data is None:
        raise SystemExit(f"missing pom {g}:{a}:{v}")
    root = strip(ET.fromstring(data))
    props, mgmt = {}, {}
    par = root.find("parent")
    if par is not None:
        pp = pom(txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version"))
        props.update(pp["props"]); mgmt.update(pp["mgmt"])
    gid = txt(root, "groupId") or txt(par, "groupId")
    ver = txt(root, "version") or txt(par, "version")
    props.update({"project.groupId": gid, "project.version": ver, "pom.version": ver, "project.parent.version": ver})
    pe = root.find("properties")
    if pe is not None:
        for c in pe:
            props[c.tag] = (c.text or "").strip()

    def interp(s):
        for _ in range(5):
            if s is None or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            dg, da, dv = interp(txt(d, "groupId")), interp(txt(d, "artifactId")), interp(txt(d, "version"))
            if txt(d, "scope") == "import":
                mgmt.update(pom(dg, da, clean(dv))["mgmt"])
            else:
                mgmt[f"{dg}:{da}"] = dv
    deps = []
    de = root.find("dependencies")
    if de is not None:
        for d in de.findall("dependency"):
            scope = txt(d, "scope", "compile")
            if scope in ("test", "provided", "system") or txt(d, "optional") == "true":
                continue
            if txt(d, "classifier"):
                continue
            dg, da = interp(txt(d, "groupId")), interp(txt(d, "artifactId"))
            dv = interp(txt(d, "version")) or mgmt.get(f"{dg}:{da}")
            deps.append((dg, da, clean(interp(dv))))
    return {"props": props, "mgmt": mgmt, "deps": deps, "packaging": txt(root, "packaging", "jar")}


def clean(v):
    if not v:
        return v
    v = v.strip()
    if v[0] in "[(":
        parts = [p for p in re.split(r"[\[\](),]", v) if p.strip()]
        return parts[0].strip()
    return v


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


def pin(g, a):
    return PINS.get(f"{g}:{a}") or PINS.get(g)


def dropped(g, a):
    return f"{g}:{a}" in DROP or g.startswith(DROP_GROUPS)


def closure():
    roots = [tuple(l.split(":")) for l in ROOTS.split()]
    best = {}
    while True:
        changed, seen, queue = False, set(), []
        for g, a, v in roots:
            queue.append((g, a, v))
        while queue:
            g, a, v = queue.pop()
            if dropped(g, a):
                continue
            key = f"{g}:{a}"
            v = pin(g, a) or v
            if v and (key not in best or vkey(v) > vkey(best[key])):
                best[key] = v; changed = True
            if key in seen:
                continue
            seen.add(key)
            for d in pom(g, a, best[key])["deps"]:
                if d[0].startswith("com.android.support"):
                    print(f"# {key} asks for {d[0]}:{d[1]} (dropped)", file=sys.stderr)
                queue.append(d)
        if not changed:
            return {k: best[k] for k in seen}
        # recompute from scratch with the raised versions until nothing moves


def typeof(g, a, v):
    p = pom(g, a, v)["packaging"]
    if p == "aar" or exists(path(g, a, v, "aar")):
        return "aar"
    if exists(path(g, a, v, "jar")):
        return "jar"
    return None


if __name__ == "__main__":
    for key, v in sorted(closure().items()):
        g, a = key.split(":")
        t = typeof(g, a, v)
        if t:
            print(f"{g}:{a}:{v}:{t}")
        else:
            print(f"# {g}:{a}:{v} has no jar or aar", file=sys.stderr)
