#!/usr/bin/env bash
# $1=basedir $2=target [$3=more R packages a:b]. Reads $2/aars.txt; writes target/classes, generated-sources/{r,apklib}, aapt/resources.ap_
set -euo pipefail
BASE=$1; T=$2; MORE_PKGS=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
APK="$T/aapt/resources.ap_"; STAMP="$T/aapt/inputs.txt"
KEY="$MORE_PKGS $(cat "$T/aars.txt")"     # warm run: same inputs and no res/manifest change -> skip
if [ -f "$APK" ] && [ -f "$STAMP" ] && [ "$KEY" = "$(cat "$STAMP")" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$T/aars" "$T/aapt" "$T/generated-sources/r" "$T/generated-sources/apklib"
mkdir -p "$T/aars" "$T/aapt" "$T/generated-sources/r" "$T/generated-sources/apklib" "$T/classes"
RES_ARGS=(); PKGS=()
if [ -n "$MORE_PKGS" ]; then IFS=: read -r -a PKGS <<< "$MORE_PKGS"; fi
IFS=: read -r -a AARS < "$T/aars.txt" || true   # no trailing newline -> read returns 1
i=0
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i+1)); d="$T/aars/$(printf %02d $i)-$(basename "$aar")"   # two AARs are both runtime-1.1.1.aar
  mkdir -p "$d"; x "$aar" "$d"
  [ -d "$d/src" ] && cp -r "$d/src/." "$T/generated-sources/apklib/"   # apklib: sources, not classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
rm -rf "$T/classes/META-INF"   # no processor service files etc. from AAR jars in target/classes
APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$APK"
printf %s "$KEY" > "$STAMP"
echo "android-res: ${#AARS[@]} AARs, ${#PKGS[@]} R packages, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
