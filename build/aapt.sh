#!/usr/bin/env bash
# Resources: unpack every AAR (classes into target/classes), then let Debian's aapt write R.java for the app,
# for the project's library packages and for each AAR package with a non-empty R.txt, and target/resources.ap_.
set -e
cd target
P=zalnovex.com.baseui:com.briraria.android.frameworkbase
S=
for a in aars/*.aar; do
  n=$(basename "$a" .aar); d=aar/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "$P"
