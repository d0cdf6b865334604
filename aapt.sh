#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied every .aar to target/aar/.
# Unpacks each aar, puts its classes.jar into target/classes (seen by javac and surefire) and
# compiles app + library res/ with aapt into R.java (app and library packages) and target/app.apk.
set -euo pipefail
T=target; res=(-S src/main/res); pkgs=; assets=
for f in $T/aar/*.aar; do
  d=${f%.aar}; unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -n "$(ls -A $d/res 2>/dev/null)" ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
[ -d src/main/assets ] && assets="-A src/main/assets"
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" $assets -J $T/generated-sources/r --extra-packages com.selbera.coaching$pkgs -F $T/app.apk
