#!/usr/bin/env bash
# Turns the project's AAR dependencies into something javac/kotlinc/Robolectric can use, without Gradle or the SDK:
#  - unpacks every AAR (list from maven-dependency-plugin build-classpath, in Maven's dependency order)
#  - classes.jar (+ libs/*.jar) -> target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  - patches library res/ for Debian's aapt (v1), links app res + all library res with aapt against framework-res.apk:
#    R.java with final ids for the app and every library package, plus target/app.ap_ (resources.arsc + manifest + assets)
#  - writes com/android/tools/test_config.properties for Robolectric
# usage: android-res.sh <basedir> <app.package> <framework-res.apk> <android-all.jar>
set -euo pipefail
B=$1; APP_PKG=$2; FW=$3; ANDROID_ALL=$4
T=$B/target; X=$T/aar; GEN=$T/generated-sources/r
rm -rf "$X/libs" "$GEN"; mkdir -p "$X/libs" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/merged-assets"

tr ':' '\n' < "$X/main.txt" | grep '\.aar$' > "$X/main.lst" || true
tr ':' '\n' < "$X/all.txt"  | grep '\.aar$' > "$X/all.lst"  || true
for e in "$X"/extra/*.aar; do [ -f "$e" ] && echo "$e" | tee -a "$X/main.lst" >> "$X/all.lst"; done

RES_DIRS=(); PKGS=()
while read -r aar; do
  n=$(basename "$aar" .aar); d=$X/libs/$n; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  out=$T/test-classes; grep -qxF "$aar" "$X/main.lst" && out=$T/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  [ "$out" = "$T/test-classes" ] && continue
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_DIRS+=("$d/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done < "$X/all.lst"

# --- make library resources digestible for aapt v1 (they were written for aapt2) ---
MAC=$X/macros.tsv
cat /dev/null > "$MAC"
for r in "${RES_DIRS[@]}"; do
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +  # API 30+ only
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\t$2\n" if m{<macro name="([^"]+)">([^<]*)</macro>}' >> "$MAC"
done
for r in "${RES_DIRS[@]}"; do
  find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +   # no forward @id refs in aapt1
  find "$r" -name '*.xml' -print0 | xargs -0 -r perl -0777 -pi -e '
    BEGIN { local $/="\n"; open(M, "<", "'"$MAC"'") or die; while (<M>) { chomp; my ($k,$v)=split /\t/; $m{$k}=$v } close M }
    s{<macro\b[^>]*>[^<]*</macro>\s*}{}g;                                     # aapt2 <macro>: inline it
    for my $i (1..3) { s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
    s{<id\s+name=}{<item type="id" name=}g;                                   # <id name=> shorthand
    s{<dimen\s+name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;  # fraction dimens
    s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{ my ($a,$b,$c)=($1,$2,$3); my %s;
      $b =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;     # no format on android: attrs
      $b =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      $b =~ s{(\s*<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>))}{ $s{$2}++ ? "" : $1 }gse;  # no duplicates
      "$a$b$c" }gse;'
done

# --- android: attrs that library styleables use but the API 29 framework-res.apk lacks (e.g. lStar):
#     define them at their real ids (read from android-all) in a stub "android" package given to aapt as 2nd -I
STUB=$X/fwstub; rm -rf "$STUB"; mkdir -p "$STUB/res/values"
aapt dump resources "$FW" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z_]*\).*#\1#p' | sort -u > "$X/fw-attrs.txt"
cat "${RES_DIRS[@]/%//values/values.xml}" 2>/dev/null | grep -oE '<attr name="android:[A-Za-z_]+"' | sed -E 's/.*android:([A-Za-z_]+)"/\1/' | sort -u > "$X/need-attrs.txt"
{ echo '<resources>'
  comm -23 "$X/need-attrs.txt" "$X/fw-attrs.txt" | while read -r a; do
    id=$(javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n "s/.* int $a = \([0-9]*\);/\1/p")
    [ -n "$id" ] && printf '  <attr name="%s" format="float|integer|reference|color|dimension|string|boolean"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$id"
  done
  echo '</resources>'; } > "$STUB/res/values/attrs.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
STUB_I=""
if grep -q '<public' "$STUB/res/values/attrs.xml"; then
  aapt package -x -f -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk"; STUB_I="-I $STUB/stub.apk"
fi

# --- link: app res first (highest priority), then libraries in Maven dependency order ---
cp -r "$B/src/main/assets/." "$T/merged-assets/" 2>/dev/null || true
S_ARGS=(-S "$B/src/main/res"); for r in "${RES_DIRS[@]}"; do S_ARGS+=(-S "$r"); done
EXTRA=$(IFS=:; echo "${PKGS[*]}:com.zenlavo.ads")
rm -f "$T/app.ap_"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$B/src/main/AndroidManifest.xml" -I "$FW" $STUB_I \
    "${S_ARGS[@]}" -A "$T/merged-assets" -J "$GEN" -F "$T/app.ap_" \
    --extra-packages "$EXTRA" --output-text-symbols "$X" > "$X/aapt.log" 2>&1; then
  grep -v 'beyond type entryCount\|entry count inconsistent' "$X/aapt.log" >&2; exit 1
fi
# aapt writes ~2.5 MB of javadoc per R.java; strip it so javac/kotlinc stay fast
find "$GEN" -name R.java -print0 | xargs -0 perl -0777 -pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: $(wc -l < "$X/all.lst") AARs, ${#RES_DIRS[@]} res dirs, R for $APP_PKG + ${#PKGS[@]} library packages"
