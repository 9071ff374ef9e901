#!/usr/bin/env bash
# Unzips each AAR that maven-dependency-plugin copied to target/aars: its classes.jar goes into
# target/aar-classes, copied afresh into target/classes by every build (so kotlinc, javac and surefire
# see it and no class of an earlier build stays), its res into target/aar-res/<name>, with the
# four rewrites aapt v1 needs. Then one aapt call makes R for the app and every library package, and
# target/resources.ap_, the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/generated-sources/r"
stamp="$T/aars/.done"
sig=$(cd "$T/aars" && ls -l --time-style=+%s *.aar | md5sum)
if [ ! -f "$stamp" ] || [ ! -d "$T/aar-classes" ] || [ "$(cat "$stamp")" != "$sig" ]; then
  rm -rf "$T/aar-res" "$T/aar-x" "$T/aar-classes"
  mkdir -p "$T/aar-res" "$T/aar-x" "$T/aar-classes"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    x="$T/aar-x/$name"
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$T/aar-classes"
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"; done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      cp -r "$x/res" "$T/aar-res/$name"
      pkg=$(grep -o -m1 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)
      echo "$pkg" > "$T/aar-res/$name.pkg"
    fi
  done
  # aapt v1 rewrites of aapt2-era resources (library resources only)
  python3 - "$T/aar-res" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + "/*/values*/*.xml"):
    s = open(f, encoding="utf-8").read()
    o = s
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    def no_format(m):
        t = m.group(0)
        return re.sub(r'\s+format="[^"]*"', '', t) if 'name="android:' in t else t
    s = re.sub(r'<attr\b[^>]*>', no_format, s)
    def dedupe(m):
        seen = set()
        def one(a):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n in seen:
                return ""
            seen.add(n)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*/>', one, m.group(0))
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
    if s != o:
        open(f, "w", encoding="utf-8").write(s)
PY
  find "$T/aar-res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  echo "$sig" > "$stamp"
fi
# Each build starts from the libraries' classes alone, so no class of an earlier build is seen.
rm -rf "$T/classes"
cp -r "$T/aar-classes" "$T/classes"
args=()
pkgs=()
for d in "$T"/aar-res/*/; do
  d=${d%/}
  args+=(-S "$d")
  pkgs+=("$(cat "$d.pkg")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" ${extra:+--extra-packages "$extra"} \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
