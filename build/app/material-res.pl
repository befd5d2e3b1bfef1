#!/usr/bin/perl
# Material Components' res in the form Debian's aapt 1:10 links (aapt 2 features written out):
# each <macro> is put in place of its @macro/ references and dropped, the percent dimen becomes a
# fraction, ids referenced before their @+id get the + there, and the time picker's layouts, which
# need ConstraintLayout's res, are left out. Argument: the copied res folder.
use strict; use warnings; use File::Find;
my $dir = shift;
sub slurp { local $/; open my $f, '<', $_[0] or die $!; my $t = <$f>; close $f; $t }
sub spit { open my $f, '>', $_[0] or die $!; print $f $_[1]; close $f }
unlink glob("$dir/layout*/material_{radial_view_group,timepicker,timepicker_dialog,clockface_view}.xml");
my $values = "$dir/values/values.xml";
my %macro = (slurp($values) =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g);
my @fraction = (slurp($values) =~ /<dimen name="(\w+)">\d+%<\/dimen>/g);
find(sub {
    return unless /\.xml$/;
    my $t = slurp($_); my $o = $t;
    $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    1 while $t =~ s/\@macro\/(\w+)/$macro{$1}/g;
    $t =~ s/<dimen name="(\w+)">(\d+%)<\/dimen>/<item name="$1" type="fraction">$2<\/item>/g;
    $t =~ s/\@dimen\/$_\b/\@fraction\/$_/g for @fraction;
    $t =~ s/"\@id\//"\@+id\//g if $File::Find::dir =~ /\/layout/;
    spit($_, $t) if $t ne $o;
}, $dir);
