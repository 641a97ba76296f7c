#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path: this unpacks the AARs that
# maven-dependency-plugin copied to target/aar (target/aar-test for tests), puts their classes.jar
# on target/classes (target/test-classes), and compiles the app's resources with theirs through
# Debian's aapt into R.java for each package and target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" && mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() packages=()
for dir in aar aar-test; do
  classes=$t/classes; [ $dir = aar-test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for a in "$t/$dir"/*.aar; do
    [ -e "$a" ] || continue
    x=$t/aar-x/$(basename "$a" .aar)
    [ -d "$x" ] && continue
    unzip -qo "$a" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$classes" -x 'META-INF/*'
    [ -d "$x/res" ] && res+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  done
done
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
