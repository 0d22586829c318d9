#!/usr/bin/env bash
# Does at generate-sources what the Android Gradle plugin would: puts the classes of the AAR
# libraries (copied to target/aars) on the class path and makes R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars/unpacked
gen=target/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" target/classes
res_args=()
packages=()
for aar in target/aars/*.aar; do
    dir="$aars/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 lacks two forms that aapt2 reads.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
            -e 's#<dimen name="([^"]*)">(-?[0-9.]+)</dimen>#<item type="dimen" format="float" name="\1">\2</item>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_args[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/res.ap_
