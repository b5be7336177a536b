#!/bin/sh
# Unpacks the AARs listed in target/d; makes R and Robolectric's config with aapt.
set -e
cd target
rm -rf aar r && mkdir aar r
S=
P=
for a in $(sed -n 's/.*:aar=//p' d); do
  x=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d $x
  [ ! -f $x/classes.jar ] || unzip -qo $x/classes.jar -d classes
  [ ! -d $x/res ] || S="$S -S $x/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)"
done
find aar -path '*/res/*.xml' -exec sed -i 's/<id /<item type="id" /;s/format="[^"]*" name="android:/name="android:/;s/"@id\//"@+id\//g' {} +
m=$PWD/../src/main
aapt p -f -m --auto-add-overlay -M $m/AndroidManifest.xml -S $m/res $S -A $m/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F r.ap_ --extra-packages ${P#:}
javac -nowarn -d classes $(find r -name R.java)
mkdir -p classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $m/AndroidManifest.xml $PWD/r.ap_ > classes/com/android/tools/test_config.properties
