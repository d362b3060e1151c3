#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every resolved AAR to target/aars/*.aar.
#  1. unzip each AAR to target/aars/<name>/; its classes -> target/classes
#     (target/classes is on javac's, kotlinc's and surefire's class path)
#  2. aapt: R.java for the app and for every AAR package, and target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  # fresh machine (CI runs as root): install Debian's aapt and API 29 framework-res.apk
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# 0. sources: src/main/java less the first-commit files listed in outside-build.txt
#    ("path<TAB>reason"), as symlinks in target/app-src (the pom's sourceDirectory)
rm -rf "$T/app-src"
mkdir -p "$T/app-src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#') \
  | grep -vxF -f <(cut -f1 outside-build.txt | grep -v '^#' | grep .) \
  | while read -r f; do
      dst=$T/app-src/${f#src/main/java/}
      mkdir -p "$(dirname "$dst")"
      ln -s "$ROOT/$f" "$dst"
    done
# the same for the tests: src/test/java -> target/test-src (the pom's testSourceDirectory)
rm -rf "$T/test-src"
mkdir -p "$T/test-src"
(cd src/test/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/test/java/#') \
  | { grep -vxF -f <(cut -f1 outside-build.txt | grep -v '^#' | grep .) || true; } \
  | while read -r f; do
      dst=$T/test-src/${f#src/test/java/}
      mkdir -p "$(dirname "$dst")"
      ln -s "$ROOT/$f" "$dst"
    done

# 1. classes
mkdir -p "$T/classes"
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  # AARs are compiled for aapt2; rewrite what aapt (v1) rejects:
  #   <id name="x"/>                     -> <item type="id" name="x"/>
  #   <attr format=".." name="android:x"/> (redefines a framework attr) -> <attr name="android:x"/>
  #   <dimen name="x">30%</dimen>        -> <item name="x" type="dimen" format="fraction">30%</item>
  #   android:lStar (API 31) in a styleable -> local attr android_lStar (R keeps the field
  #   ColorStateListItem_android_lStar that androidx.core reads)
  #   res/*-v30 and newer: they need attrs/colors that API 29's framework-res.apk lacks -> dropped
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
  #   "@id/x" used before the layout declares it (aapt2 allows forward refs) -> "@+id/x"
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
done

# 2. resources: app res first (wins), then each AAR's res as overlay
res_args=(-S src/main/res)
pkgs=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # an R class is needed only for packages that have resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.prilelor.chargemew:com.ralvovio.plugin" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. Robolectric (binary resources mode) reads this from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.prilelor.newenergyandroid
EOF
