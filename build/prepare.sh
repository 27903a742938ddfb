#!/bin/bash
# Run by Maven (exec, generate-sources) from the project root: build/prepare.sh <android-all.jar>
# 1. unpacks each AAR (copied by dependency:copy-dependencies) and puts its classes on the class path (target/classes)
# 2. runs Debian's aapt v1 over src/main/res and the AARs' res: R for the app's packages, each library's R,
#    the resources apk (with the AARs' merged assets), and Robolectric's com/android/tools/test_config.properties
# 3. copies src/main/java less the files named in excluded-sources.txt to target/src-main, the folder that both compilers build
set -euo pipefail
ANDROID_ALL="$1"; T=target; FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=nl.vallelix.vallelix; APP_EXTRA=nl.vallelix.libema:com.vallelix
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/generated-test-config/com/android/tools
# 1. AARs
for f in $T/aar-files/*.aar; do n=$(basename "$f" .aar); [ -d "$T/aars/$n" ] && continue
  unzip -qo "$f" -d "$T/aars/$n"; [ -d "$T/aars/$n/res" ] && python3 build/fixres.py "$T/aars/$n/res"
  for j in "$T/aars/$n/classes.jar" "$T/aars/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' >/dev/null 2>&1 || true; done
done
# 2. supplemental 'android' package: public framework resources of API 35 missing from API 29's framework-res
if [ ! -f $T/fwx.apk ]; then
  X=$T/fwx; rm -rf $X; mkdir -p $X/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $X/AndroidManifest.xml
  aapt d resources $FW 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > $X/have.txt
  : > $X/public.tmp
  { echo '<resources>'; for ty in attr color dimen string id integer bool drawable; do
      javap -constants -cp "$ANDROID_ALL" "android.R\$$ty" | sed -n 's/.*static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' | while read name id; do
        grep -qx "$ty/$name" $X/have.txt && continue
        hex=$(printf '0x%08x' $((id & 0xffffffff)))
        echo "<public type=\"$ty\" name=\"$name\" id=\"$hex\"/>" >> $X/public.tmp
        case $ty in
          attr) [ "$name" = lStar ] && echo "<attr name=\"$name\" format=\"float\"/>" || echo "<attr name=\"$name\"/>";;
          color|drawable) echo "<$ty name=\"$name\">#00000000</$ty>";; dimen) echo "<dimen name=\"$name\">0dp</dimen>";;
          string) echo "<string name=\"$name\">x</string>";; id) echo "<item type=\"id\" name=\"$name\"/>";;
          integer) echo "<integer name=\"$name\">0</integer>";; bool) echo "<bool name=\"$name\">false</bool>";;
        esac; done; done; echo '</resources>'; } > $X/res/values/values.xml
  { echo '<resources>'; cat $X/public.tmp; echo '</resources>'; } > $X/res/values/public.xml
  aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -F $T/fwx.apk
fi
# 3. one aapt run over the app's res and every AAR's res; every AAR's assets and src/main/assets (the app's win) are
#    merged into one folder, as a Gradle build merges them, and packed into the resources apk, where Robolectric reads them
rm -rf $T/merged-assets; mkdir -p $T/merged-assets
for d in $T/aars/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. $T/merged-assets/; done
SARGS=(-S src/main/res)
for d in $T/aars/*/; do [ -d "$d/res" ] && SARGS+=(-S "$d/res"); done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/symbols
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${SARGS[@]}" \
  -I $FW -I $T/fwx.apk -J $T/generated-sources/r --extra-packages "$APP_EXTRA" --output-text-symbols $T/symbols \
  -A $T/merged-assets -F $T/resources.ap_ 2> $T/aapt.log || { grep -v '^ResourceType W\|^$' $T/aapt.log >&2; exit 1; }
python3 build/library_r.py $T/symbols/R.txt $T/aars $T/generated-sources/r
# 4. Robolectric's binary-resources config
cat > $T/generated-test-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$T/merged-assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
P
# 5. the sources that compile
python3 build/copy_sources.py excluded-sources.txt
