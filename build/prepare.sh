#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, copies the sources
# that build/include/*.txt name (plus stubs/) into target/included-src, and makes R and the resource
# package with Debian's aapt, for the compilers and for Robolectric.
set -euo pipefail
shopt -s globstar nullglob
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/aar-classes $T/test-classes/com/android/tools

# 1. AARs: classes.jar and libs/*.jar onto the class path (target/classes), res/ to aapt
res_args=() pkgs=(com.meldenix.global.cloud com.lihang)
for aar in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # the classes go to target/classes (javac, tests) and target/aar-classes (Kotlin's class path, see pom.xml)
      for o in $T/classes $T/aar-classes; do
        unzip -qo "$j" -d $o -x 'META-INF/*' 2>/dev/null || true  # an empty classes.jar (bugly) is fine
        # Kotlin finds a library's top-level functions (viewModels, lifecycleScope, ...) through its .kotlin_module
        unzip -qo "$j" 'META-INF/*.kotlin_module' -d $o 2>/dev/null || true
      done
    done
    # aapt v1 refuses a format on an android: attr inside declare-styleable, and the <id> tag
    for v in "$d"/res/values*/*.xml; do sed -i -E 's/(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr[^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g; s/<id name=/<item type="id" name=/g' "$v"; done
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # AAR assets (ThreeTenABP's time-zone data) go into the resource package with the app's own
  [ -d "$d/assets" ] && mkdir -p $T/assets && cp -r "$d/assets/." $T/assets/
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done

# 2. sources named by build/include/*.txt (globs under src/main/java; a line "!glob" leaves files out)
rm -rf $T/included-src && mkdir -p $T/included-src
declare -A out=()
for f in build/include/*.txt; do
  while read -r line; do
    case "$line" in ''|'#'*) continue;; '!'*) for p in src/main/java/${line#!}; do out[$p]=1; done;; esac
  done < "$f"
done
for f in build/include/*.txt; do
  while read -r line; do
    case "$line" in ''|'#'*|'!'*) continue;; esac
    for p in src/main/java/$line; do
      [ -f "$p" ] && [ -z "${out[$p]:-}" ] && install -D -m 644 "$p" "$T/included-src/${p#src/main/java/}"
    done
  done < "$f"
done
[ -d stubs ] && cp -r stubs/. $T/included-src/

# 3. R for the app and every library package, and the resource package Robolectric reads
[ -d src/main/assets ] && mkdir -p $T/assets && cp -r src/main/assets/. $T/assets/
asset_args=(); [ -d $T/assets ] && asset_args=(-A $T/assets)
# the app's version is the project's (pom.xml): the name as it stands, the build its digits (1.0 -> 10)
V=$2
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/included-src -M src/main/AndroidManifest.xml "${asset_args[@]}" \
  --version-name "$V" --version-code "${V//[^0-9]/}" \
  -S src/main/res "${res_args[@]}" -I $FW -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.meldenix.cloud
P

# 4. settings for the server stand-in (stubs/standin): a hosts file that maps every host name that the code
# and resources use, and each OSS bucket host, to the stand-in's address; a key store for it and a trust
# store with its certificate. Surefire's argLine passes them (pom.xml).
IP=${1:-127.0.0.1}
S=$T/standin
mkdir -p $S
mapfile -t names < <( { grep -rhoE "https?://[A-Za-z0-9.-]+\.[A-Za-z]+" src/main/java src/main/res | sed -E 's#https?://##';
  for b in changer-resource $(grep -rhoE 'ObjectRequest\("[a-z0-9-]+"' src/main/java | sed -E 's/.*"(.*)"/\1/'); do
    echo "$b.oss-us-west-1.aliyuncs.com"; done; echo oss-us-west-1.aliyuncs.com; } | grep -v '^schemas\.android\.com$' | sort -u )
{ echo "127.0.0.1 localhost"; for n in "${names[@]}"; do echo "$IP $n"; done; } > $S/hosts.new
if ! cmp -s $S/hosts.new $S/hosts || [ ! -f $S/keys.p12 ]; then
  mv $S/hosts.new $S/hosts
  rm -f $S/keys.p12 $S/trust.p12 $S/standin.crt
  san=$(printf 'dns:%s,' "${names[@]}" localhost); san="${san%,},ip:$IP"
  keytool -genkeypair -keystore $S/keys.p12 -storetype PKCS12 -storepass standin -keypass standin -alias standin \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=standin" -ext "san=$san" >/dev/null 2>&1
  keytool -exportcert -keystore $S/keys.p12 -storepass standin -alias standin -file $S/standin.crt >/dev/null 2>&1
  keytool -importcert -noprompt -keystore $S/trust.p12 -storetype PKCS12 -storepass standin -alias standin -file $S/standin.crt >/dev/null 2>&1
fi
rm -f $S/hosts.new
