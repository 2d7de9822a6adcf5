#!/usr/bin/env bash
set -e
cd "$(dirname "$0")"
[ -d node_modules ] || npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
c=node_modules/@capacitor/android/capacitor/src/main
t=target
mkdir -p $t/classes $t/res $t/gen
pkgs=
for a in $t/deps/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $c/res -o $t/res/cap.zip
aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link -o $t/app.ap_ -I $t/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $(for z in $t/deps/*.zip $t/res/cap.zip $t/res/app.zip; do echo -R $z; done) \
  -A src/main/assets -A $c/assets --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -nowarn -d $t/classes -cp "$t/classes:$t/deps/*" $(find $t/gen $c/java -name '*.java')
mvn "$@"
