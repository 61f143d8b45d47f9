#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put the AARs in target/aar.
# Unpacks the AARs (classes -> target/classes), compiles all resources with aapt into
# target/resources.apk + R classes, builds the JNI library. Args: extra gcc flags.
set -euo pipefail
T=target
mkdir -p $T/classes $T/gen
res=(-S src/main/res) pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d $d ]; then
    unzip -qo $aar -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
    # aapt2-isms that aapt 1 rejects: <id> tag, re-declared formats of android: attrs, forward @id refs
    find $d/res -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} + 2>/dev/null || true
    find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  fi
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then   # library with resources: needs its own R class
    res+=(-S $d/res)
    pkgs+=($(grep -oE '[[:space:]]package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
stamp=$T/aapt.stamp   # skip aapt + javac when no resource input changed
if [ ! -f $stamp ] || [ -n "$(find src/main/AndroidManifest.xml src/main/res $T/aar -newer $stamp 2>/dev/null | head -1)" ]; then
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $T/gen -F $T/resources.apk
  "$JAVA_HOME/bin/javac" -nowarn -d $T/classes $(find $T/gen -name R.java)
  touch $stamp
fi
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" "$@" \
  -o $T/libnative-lib.so src/main/cpp/native-lib.c
