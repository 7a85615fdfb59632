#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks each AAR's classes.jar onto the class path, compiles src/main/res with the
# AARs' res folders through Debian's aapt, writes R for every package the code names R in
# and for each AAR's package, and tells Robolectric where the resources are.
set -euo pipefail
target=$(realpath -m "${1:-target}")
root=$(pwd)
# Packages the code names R in (com.quavovik.mobile.rollingtextviewtm.R is hand-kept).
packages=(com.pelnelix.ventures.tm_discover com.pelnelix.ventures.usercenter com.pelnelix.ventures.share
  com.quavovik.permissionlib com.ixnevex.newsmodule com.ixnevex.model com.quavovik.tm_own_find)
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

x="$target/aar/x"
rm -rf "$x" && mkdir -p "$x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
for aar in "$target"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$x/$name"
  # Compile-scope AARs go onto the main class path, test-scope ones (androidx.test) onto the test class path.
  if [ -f "$target/aar/main/$name.aar" ]; then out="$target/classes"; else out="$target/test-classes"; fi
  for jar in "$x/$name/classes.jar" "$x/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  # support-compat's res clash with androidx core's; AndPermission 1.x needs its classes only.
  if [ "$out" = "$target/classes" ] && [[ $name != support-compat-* ]] && [ -d "$x/$name/res" ] && [ -n "$(ls -A "$x/$name/res")" ]; then
    # Debian's aapt rejects <id name=.../> in values: write them as <item type="id" .../>.
    find "$x/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$x/$name/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/$name/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
PROPS
