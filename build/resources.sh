#!/usr/bin/env bash
# Run by Maven from the project's root. Unpacks the AARs that target/aar holds: their classes go into
# target/classes, where javac and the tests find them. Then one aapt call over the app's resources and
# theirs makes R for the app and for each library package (the ids agree) and the resource APK that
# Robolectric loads.
set -euo pipefail
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qq -o "$aar" -d "$dir"
  unzip -qq -o "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/calendar99-resources.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk
