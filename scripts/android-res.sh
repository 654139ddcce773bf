#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied
# every AAR (direct + transitive, all scopes) into target/aar-files/.
#  - the app's res comes first, then stubs/res; R is also written for each package in
#    stubs/packages.txt (the replaced libraries' packages)
#  - unpacks each AAR into target/aars/<group.artifact-version>/ and rewrites aapt2-only syntax
#  - runs Debian aapt (API 29 framework) over app res + every AAR's res ->
#    R.java for the app and for each library package (-m --extra-packages), and target/resources.ap_
#  - extracts each AAR's classes.jar and libs/*.jar into target/classes (=> compile + test classpath)
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd); T=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$T/generated-sources/aapt"; CLS="$T/classes"; CFG="$T/test-classes/com/android/tools"
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$T/aars"; mkdir -p "$GEN" "$CLS" "$CFG" "$T/aars"

for f in "$T"/aar-files/*.aar; do unzip -qqo "$f" -d "$T/aars/$(basename "$f" .aar)"; done
rm -rf "$T/aar-files"   # copy-dependencies never deletes stale versions; start fresh next build

# aapt2-only syntax in AAR res -> aapt1 equivalents (same meaning):
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="..." name="android:foo"/> -> <attr name="android:foo"/>  (format of a framework attr)
#   "@id/x" used before its "@+id/x"        -> "@+id/x"                     (forward refs, layouts etc.)
find "$T/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
find "$T/aars" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 \
  | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(pkg_of "$MANIFEST")
res_args=(-S "$BASE/src/main/res"); asset_args=(); pkgs=()
[ -d "$BASE/stubs/res" ] && res_args+=(-S "$BASE/stubs/res")
[ -f "$BASE/stubs/packages.txt" ] && while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$BASE/stubs/packages.txt"
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
# test-only assets (read by the tests; the resource apk is only used by Robolectric)
[ -d "$BASE/src/test/assets" ] && asset_args+=(-A "$BASE/src/test/assets")
for d in "$T"/aars/*/; do
  d=${d%/}
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$CLS"; fi
  done
done
rm -rf "$CLS/module-info.class" "$CLS/META-INF/versions" "$CLS/META-INF/MANIFEST.MF"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

cmd=(aapt package -f -m --no-crunch --auto-add-overlay --non-constant-id
     -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}"
     --extra-packages "$extra" -J "$GEN" -F "$T/resources.ap_")
printf '%q ' "${cmd[@]}" > "$T/aapt-command.txt"
"${cmd[@]}"

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS
