#!/bin/sh
# Puts the AARs' classes on the class path and links the app's resources with theirs (Debian's aapt):
# R classes for the app's packages and each AAR's package, and target/resources.ap_ for Robolectric.
# Usage: android-resources.sh <target dir> <classes dir>
set -e
target=$1; classes=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$target/aar-res" "$target/generated-sources/r"
packages=""
resdirs=""
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-res/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$classes" 2>/dev/null || true
    done
    # Debian's aapt is older than the AARs: <id name=..> becomes <item type="id">, android:lStar goes.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' -e 's/<id name="\([^"]*\)"[^>]*><\/id>/<item type="id" name="\1"\/>/g' -e '/android:lStar/d' \
        -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
      # Resource qualifiers newer than this aapt (v31+) are dropped, but for Glance's layouts: its
      # widget code names on API 31+ layouts that only these folders hold.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' ! -path '*/glance-appwidget-*/res/layout-v3*' -exec rm -rf {} +
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] && resdirs="$resdirs -S $dir/res"
done
# Class files compiled by an earlier build of this directory go, so that a file taken out of the
# build can't be compiled against (the AARs' classes, older than the stamp, stay).
[ -f "$target/classes.stamp" ] || touch -d '7 days ago' "$target/classes.stamp"
find "$classes" -name '*.class' -newer "$target/classes.stamp" -delete
# The app's own R packages beside the manifest's (com.telvilor.coreui.R is a source file with fixed ids).
packages="$packages:$(grep -v '^#' "$root/src/main/r-packages.txt" | tr '\n' ':')"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $resdirs \
  --extra-packages "$(echo "$packages" | sed 's/^://;s/:$//;s/::*/:/g')" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
