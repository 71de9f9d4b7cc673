# Run by pom.xml: puts the AARs' classes in target/classes and links all res by aapt.
set -e
mkdir -p target/r
cd target
for a in androidx.recyclerview:recyclerview:1.2.1 androidx.core:core:1.3.2 androidx.customview:customview:1.0.0 \
  io.github.cymchad:BaseRecyclerViewAdapterHelper4:4.1.4 androidx.test:monitor:1.8.0; do
  mvn -q dependency:copy -Dartifact=$a:aar -DoutputDirectory=aar
  d=aar/$(echo $a | cut -d: -f2)
  unzip -qo $d-*.aar -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || { S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"; }
done
aapt package -f -m -J r -F res.apk -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages ${P#:}
javac -nowarn -d classes $(find r -name R.java)
