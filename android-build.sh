#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks every AAR that Maven resolved (their classes into
# target/classes), then has aapt make R and the resource APK from the app's and the AARs' resources.
set -eu
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=()
packages=()
for aar in $(grep -o '/[^:=\\]*\.aar' target/p | sort -u); do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    mkdir -p "$dir/res"
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/app.apk
