#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) from the project folder.
# Unpacks each AAR that maven-dependency-plugin copied to target/aar/, unzips its
# classes.jar and libs/*.jar into target/classes (on javac's and surefire's class
# path), then runs aapt over src/main/res plus every AAR's res/ and writes one R
# class per package (app + each AAR) and the binary resources target/resources.ap_.
set -e
sh build/install-tools.sh
T=target AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
RES="" PKGS=""
mkdir -p $T/classes $GEN
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
$AAPT package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  $ASSETS -I "$FRAMEWORK" --extra-packages "${PKGS#:}" -J $GEN -F $T/resources.ap_
# aapt -J also writes <package>/Manifest.java when the manifest declares a <permission>;
# the app keeps its own checked-in Manifest.java, so drop the generated one.
find $GEN -name Manifest.java -delete
