#!/usr/bin/env bash
# What the Android build does before javac: unpacks the AARs in target/aar, puts their classes in
# target/classes and runs Debian's aapt over the app's and their resources.
set -e
cd "$(dirname "$0")"
pk=com.solneto.xbqcore; S=
for f in target/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d target/classes -x 'META-INF/*'
  if [ -d $d/res/values ]; then
    sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' $d/res/values/values.xml
    S="$S -S $d/res"; pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
  -J target/generated-sources/r -F target/resources.ap_ -A src/main/assets --extra-packages $pk -S src/main/res $S
