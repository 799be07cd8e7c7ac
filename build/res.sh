#!/usr/bin/env bash
# The resource step: links src/main/res and src/main/assets with every AAR's res against Debian's
# framework-res.apk (aapt v1) into <buildDir>/app.ap_, trades the attr/anim type bytes (see
# ResTool.java), writes the R classes of the libraries and of com.video.basemodel to
# <buildDir>/gen-r, and tells Robolectric where the apk and manifest are.
set -euo pipefail
out=$1; fw=$2; prebuilt=${3:-}
here=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$here")
work=$out/res-work
rm -rf "$work" "$out/gen-r"; mkdir -p "$work/lib" "$work/gen" "$out/gen-r"
if [ -n "$prebuilt" ]; then cp -r "$prebuilt/." "$out/gen-r/"; exit 0; fi

# The app's res, with public.xml's attr and anim type bytes traded for aapt v1
mkdir -p "$work/app"
[ -d "$root/src/main/res" ] && cp -r "$root/src/main/res/." "$work/app/"
if [ -f "$work/app/values/public.xml" ]; then
  sed -i -E '/type="attr"/s/id="0x7f04/id="0x7f01/; t; /type="anim"/s/id="0x7f01/id="0x7f04/' "$work/app/values/public.xml"
fi

# The libraries' res, made readable for aapt v1
args=()
for d in "$out"/aars/*/res; do
  [ -n "$(ls -A "$d")" ] || continue
  name=$(basename "$(dirname "$d")")
  cp -r "$d" "$work/lib/$name"
  args+=(-S "$work/lib/$name")
done
java "$here/ResTool.java" fixlib "$work/lib" "$fw"

# The app's assets go into the apk, where Robolectric's AssetManager reads them
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$work/app" "${args[@]}" "${assets[@]}" \
  -J "$work/gen" --output-text-symbols "$work" -F "$work/linked.ap_"

java "$here/ResTool.java" trade "$work/linked.ap_" "$out/app.ap_" "$work/R.txt"
java "$here/ResTool.java" rclasses "$work/R.txt" "$out/gen-r" "$out/aars" com.video.basemodel

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.video.videochat
EOP
